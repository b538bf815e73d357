package com.quavafen.stepaward.module.fuli.fragment;

/** The welfare tab in its dynamic variant (tab id 31). */
public class DynamicFuLiFragment extends FuLiFragment {
}
