package unnamed;

import android.content.Context;

import com.obraren.tool.utils.PrefsUtils;
import com.quavafen.stepaward.business.event.TabSwitchEvent;
import com.quavafen.stepaward.module.fragment.EmptyFragment;
import com.quavafen.stepaward.module.mine.MineFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Makes the main screen's configurable pages (the Mine tab's test variants, the "other" tab), and
 * carries the page actions that web pages ask for: switching tabs and counting drops.
 */
public final class FragmentFactory {

    static final String KEY_DROPS = "drops";
    private static final FragmentFactory INSTANCE = new FragmentFactory();

    private final MineFactory mineFactory = new MineFactory();
    private final OtherFactory otherFactory = new OtherFactory();
    private final Navigator navigator = new Navigator();
    private final DropManager dropManager = new DropManager();

    private FragmentFactory() {
    }

    public static FragmentFactory getInstance() {
        return INSTANCE;
    }

    public MineFactory getMineFactory() {
        return mineFactory;
    }

    public OtherFactory getOtherFactory() {
        return otherFactory;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public DropManager getDropManager() {
        return dropManager;
    }

    /** The Mine tab's test variants A to D; each is the Mine page. */
    public static final class MineFactory {
        public MineFragment createMineFragmentA() {
            return new MineFragment();
        }

        public MineFragment createMineFragmentB() {
            return new MineFragment();
        }

        public MineFragment createMineFragmentC() {
            return new MineFragment();
        }

        public MineFragment createMineFragmentD() {
            return new MineFragment();
        }
    }

    /** The "other" tab, which has no page of its own. */
    public static final class OtherFactory {
        public EmptyFragment createOtherFragment() {
            return new EmptyFragment();
        }
    }

    /** Switches the main screen to its first or second tab. */
    public static final class Navigator {
        public void openFirst(Context context) {
            EventBus.getDefault().post(new TabSwitchEvent(0));
        }

        public void openSecond(Context context) {
            EventBus.getDefault().post(new TabSwitchEvent(1));
        }
    }

    /** Counts the reward drops that pages hand out. */
    public static final class DropManager {
        public void addDrop(Context context) {
            PrefsUtils.putInt(KEY_DROPS, PrefsUtils.getInt(KEY_DROPS, 0) + 1);
        }
    }
}
