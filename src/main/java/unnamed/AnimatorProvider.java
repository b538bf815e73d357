package unnamed;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {

  public Animator[] createAnimators(final View target);
}
