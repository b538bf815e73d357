package com.quavafen.stepaward.module.fuli.fragment;

import com.quavafen.stepaward.module.fragment.IdiomFragment;

/** The welfare tab: a titled page, as the idiom tab is. */
public class FuLiFragment extends IdiomFragment {
}
