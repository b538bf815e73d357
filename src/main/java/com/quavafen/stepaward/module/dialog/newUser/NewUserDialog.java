package com.quavafen.stepaward.module.dialog.newUser;

import android.app.Activity;

/** The new-user dialog of the guide's second reward: the new-user reward dialog for its amount. */
public class NewUserDialog extends NewUserRewardDialog {

    public NewUserDialog(Activity activity, String rewardAmount) {
        super(activity, rewardAmount);
    }
}
