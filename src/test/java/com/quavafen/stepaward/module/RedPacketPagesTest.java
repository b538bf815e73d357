package com.quavafen.stepaward.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.dialog.newUser.redpacket.NewPeopleRedPacketDialog;
import com.quavafen.stepaward.module.dialog.newUser.redpacket.RedPacketResultDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import testing.Answers;
import testing.Await;
import testing.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class RedPacketPagesTest {

    @Test
    public void newPeopleRedPacketClosesItselfAfterItsCountdown() {
        ActivityController<NewPeopleRedPacketDialog> page = Robolectric.buildActivity(NewPeopleRedPacketDialog.class).setup();
        assertFalse(page.get().isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));

        assertTrue(page.get().isFinishing());
    }

    @Test
    public void redPacketResultShowsTheRewardTheServerGranted() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.server.setDispatcher(new Answers("{\"rewardCoid\":\"1.5\",\"surplusAdNum\":2}"));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketResultDialog.class)
                    .putExtra("redPacketValue", "1.5").putExtra("ecpm", "12");

            RedPacketResultDialog page = Robolectric.buildActivity(RedPacketResultDialog.class, intent).setup().get();

            TextView amount = page.findViewById(R.id.red_packet_tv_amount);
            Await.until(() -> "1.50".contentEquals(amount.getText()));
            assertTrue(server.take("/redPacket/newPeople").getBody().readUtf8().contains("\"ecpm\":\"12\""));
        }
    }

    @Test
    public void doubledRedPacketShowsTheBonusAsTheExactDifference() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.server.setDispatcher(new Answers("{\"rewardCoid\":\"0.3\",\"surplusAdNum\":1}"));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketResultDialog.class)
                    .putExtra("amountDouble", true).putExtra("redPacketValue", "0.1").putExtra("ecpm", "12");

            RedPacketResultDialog page = Robolectric.buildActivity(RedPacketResultDialog.class, intent).setup().get();

            TextView bonus = page.findViewById(R.id.red_packet_tv_amount_rate);
            Await.until(() -> bonus.getText().length() > 0);
            assertEquals("0.2", bonus.getText().toString());
        }
    }
}
