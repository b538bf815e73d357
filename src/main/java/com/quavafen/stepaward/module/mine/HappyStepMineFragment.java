package com.quavafen.stepaward.module.mine;

/** A variant of the Mine tab, as a tab id of the tab list names it. */
public class HappyStepMineFragment extends MineFragment {
}
