/*
 * Shows one status's FenhongBean rows in a vertical RecyclerView. initView sets up the list, reads
 * the status from the arguments and requests the list from AllPresenter with the app token and
 * that status. initRefreshLoadmore resets page to 1, requests again and clears any existing
 * adapter. Results return through data(), which hands the list to initVerLayout to create or
 * extend the adapter.
 */
package com.sylenor.wxt.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.bean.FenhongBean;
import com.sylenor.wxt.adapter.recview.newpakage.Fenhongdapter;
import com.sylenor.wxt.bean.GameListBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.SelfEmployedBean;
import com.sylenor.wxt.bean.TaoBaoHomeBean;
import com.sylenor.wxt.bean.TuijianBean;
import com.sylenor.wxt.mvp.contract.AllContract;
import com.sylenor.wxt.mvp.presenter.AllPresenter;
import com.sylenor.wxt.mvp.view.fragment.MvpFragment;
import com.sylenor.wxt.ui.custom.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fenhong_list_all_2)
public class FenhongFragment extends MvpFragment<AllPresenter, AllContract.AllView> implements AllContract.AllView {

    @ViewInject(R.id.self_order_all_sub_rv)
    RecyclerView order_all_rv;
    private Map<String, Object> parameters = new HashMap<>();
    /**
     * Read from the "fenhong_status" argument; it stays 0 when there are no arguments and is sent
     * with every list request.
     */
    private int status;
    private int page = 1;
    /**
     * Null until the first result arrives, which is why the reset checks it before clearing.
     */
    private Fenhongdapter adapter;

    @Override
    protected AllPresenter CreatePresenter() {
        return new AllPresenter();
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, 20);
        order_all_rv.setLayoutManager(manager);
        order_all_rv.addItemDecoration(spaceItemDecoration);

        //获取bundle的数据
        Bundle bundle = getArguments();
        // Without arguments no "status" entry is put in the map and status keeps its default of 0.
        if (bundle != null) {
            status = bundle.getInt("fenhong_status");
            parameters.put("status", status);
        }

        parameters.put("token", getAppToken());
        parameters.put("page", page);
        parameters.put("pagesize", 10);
        mPresenter.getFenhongList(getAppToken(), status);
        initRefreshLoadmore();
    }

    /**
     * Starts over at page 1 by requesting again. If an adapter exists, it is emptied and redrawn
     * so old rows disappear while the reply is pending. When called from initView the adapter is
     * still null, so only the request runs.
     */
    private void initRefreshLoadmore() {
        page = 1;
        parameters.put("page", page);
        //请求接口
        mPresenter.getFenhongList(getAppToken(), status);
        if (adapter != null) {
            adapter.getList().clear();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * The first result becomes the adapter's list; each later one goes to addList together with
     * the current page.
     */
    private void initVerLayout(List<FenhongBean> ll) {
        if (adapter == null) {
            adapter = new Fenhongdapter(getContext(), ll);
            order_all_rv.setAdapter(adapter);
        } else {
            adapter.addList(ll == null ? null : ll, page);
        }
    }

    /**
     * This and the other empty callbacks do nothing here; rows reach the list only through data().
     */
    @Override
    public void showGameList(List<GameListBean> list) {

    }

    @Override
    public void gameTuijianSuccess(List<TuijianBean> list) {

    }

    @Override
    public void gameTuijianFailure(String msg) {

    }

    @Override
    public void showMyMoneyCash(MyMoneyCashBean bean) {

    }

    @Override
    public void getSelfEmployedSuccess(SelfEmployedBean bean) {

    }

    @Override
    public void getSelfEmployedFailure(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Both result tags carry FenhongBean lists and are shown the same way; any other tag is
     * ignored. msg must be non-null, since equals is called on it.
     */
    @Override
    public void data(Object o, String msg) {
        if (msg.equals("chiefBonusList")) {
            // Unchecked cast: o must be an ArrayList or a ClassCastException is thrown here.
            // Because of erasure, the element type is only checked later when rows are read as
            // FenhongBean.
            ArrayList<FenhongBean> fhlist = (ArrayList<FenhongBean>) o;
            initVerLayout(fhlist);
        } else if (msg.equals("powerBonusList")) {
            ArrayList<FenhongBean> fhlist = (ArrayList<FenhongBean>) o;
            initVerLayout(fhlist);
        }
    }

    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getTaoBaoHomeSuccess(TaoBaoHomeBean bean) {
    }
    @Override
    public void getTaoBaoHomeFailure(String msg) {
    }

    @Override
    public void showDataList(List<Object> list) {

    }
}
