/*
 * Decides whether a launch runnable is intercepted by handing it to a checker class supplied
 * through the SceneAdSdk parameters. The checker is created once and cached in a static field.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class LaunchPageGuard {

    /**
     * Cached checker, created on first use and reused by later calls.
     */
    private static PageChecker<Runnable> checker;

    /**
     * Lazily creates the configured launch page checker and lets it decide on the runnable.
     */
    public static boolean intercept(Runnable runnable) {
        if (runnable == null) {
            return false;
        }

        if (checker == null && SceneAdSdk.getParams() != null && SceneAdSdk.getParams().getLaunchPageChecker() != null) {
            try {
                // If instantiation fails, the field stays null, so each later call tries again.
                checker = (PageChecker<Runnable>) SceneAdSdk.getParams().getLaunchPageChecker().newInstance();
            } catch (Exception e) {
                // 实例化自定义页面检查失败，跳过检查
            }
        }
        if (checker != null) {
            return checker.check(runnable);
        }

        // With no checker, the runnable is not intercepted.
        return false;
    }
}
