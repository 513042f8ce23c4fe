package com.sylenor.wxt.ui.fragment.main;

/**
 * The promotion page as a screen of its own (ExtensionActivity): PromFragment002, which loads its
 * earnings' data as soon as it is made, as no tab bar asks it to.
 */
public class PromFragment extends PromFragment002 {

    @Override
    protected void initView() {
        super.initView();
        refreshData();
    }
}
