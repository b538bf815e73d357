package com.quavafen.stepaward.module.fuli.fragment;

import com.bx.xmsdk.CampaignFragment;

/** The welfare tab: the campaign page at the address its tab gives, with its commands and mini-games. */
public class FuLiFragment extends CampaignFragment {
}
