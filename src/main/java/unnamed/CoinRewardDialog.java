package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavafen.stepaward.R;

/** Shows the coins the user just earned; when it closes, the coin count takes them in. */
public class CoinRewardDialog extends Dialog {

    public CoinRewardDialog(Context context, String coins, View target, Runnable onDismiss) {
        super(context, R.style.common_dialog_with_dim);
        View view = LayoutInflater.from(context).inflate(R.layout.coin_reward_dialog, null, false);
        ((TextView) view.findViewById(R.id.coin_reward_amount)).setText(
                context.getString(R.string.coin_reward_amount, coins));
        view.findViewById(R.id.coin_reward_btn).setOnClickListener(v -> dismiss());
        setContentView(view);
        setOnDismissListener(d -> {
            if (onDismiss != null) {
                onDismiss.run();
            }
        });
    }
}
