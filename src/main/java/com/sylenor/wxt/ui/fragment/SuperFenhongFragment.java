/*
 * Shows the rows of a SuperActorsListBean in a vertical RecyclerView. initView sets up the list
 * and requests superActorsList from AllPresenter with the app token and the tag string that data()
 * matches. initRefreshLoadmore resets page to 1, repeats the request and clears any existing
 * adapter. data() unwraps the bean and passes its non-empty list to initVerLayout, which creates
 * the adapter once and appends to it afterwards.
 */
package com.sylenor.wxt.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.recview.newpakage.SuperFenhongdapter;
import com.sylenor.wxt.bean.GameListBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.SelfEmployedBean;
import com.sylenor.wxt.bean.SuperActorsListBean;
import com.sylenor.wxt.bean.TaoBaoHomeBean;
import com.sylenor.wxt.bean.TuijianBean;
import com.sylenor.wxt.mvp.contract.AllContract;
import com.sylenor.wxt.mvp.presenter.AllPresenter;
import com.sylenor.wxt.mvp.view.fragment.MvpFragment;
import com.sylenor.wxt.ui.custom.decoration.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fenhong_list_all)
public class SuperFenhongFragment extends MvpFragment<AllPresenter, AllContract.AllView> implements AllContract.AllView {
    @ViewInject(R.id.self_order_all_sub_rv)
    RecyclerView order_all_rv;

    private Map<String, Object> parameters = new HashMap<>();
    /**
     * Read from the "fenhong_status" argument; it is 0 when the fragment has no arguments.
     */
    private int status;
    private int page = 1;
    private SuperFenhongdapter adapter;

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
        if (bundle != null) {
            status = bundle.getInt("fenhong_status");
            parameters.put("status", status);
        }

        parameters.put("token", getAppToken());
        parameters.put("page", page);
        parameters.put("pagesize", 10);
        // The second argument is the same tag string that data() compares against.
        mPresenter.superActorsList(getAppToken(), "superActorsList");
        initRefreshLoadmore();
    }

    /**
     * Goes back to page 1 with a fresh request. An existing adapter is emptied and redrawn at
     * once, before the reply arrives. The first call comes from initView while adapter is still
     * null, so nothing is cleared then.
     */
    private void initRefreshLoadmore() {
        page = 1;
        parameters.put("page", page);
        //请求接口
        mPresenter.superActorsList(getAppToken(), "superActorsList");
        if (adapter != null) {
            adapter.getList().clear();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * The first accepted result builds and attaches the adapter; later ones are appended via
     * addList with the current page.
     */
    private void initVerLayout(List<SuperActorsListBean.ListBean> ll) {
        if (adapter == null) {
            adapter = new SuperFenhongdapter(getContext(), ll);
            order_all_rv.setAdapter(adapter);
        } else {
            adapter.addList(ll == null ? null : ll, page);
        }
    }

    /**
     * This and the other empty AllView callbacks do nothing; this screen only reacts to data().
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
     * Results for other tags are ignored. msg must be non-null because equals is called on it.
     */
    @Override
    public void data(Object o, String msg) {
        if (msg.equals("superActorsList")) {
            // The cast throws ClassCastException if the result for this tag is of another type.
            SuperActorsListBean superActorsListBean= (SuperActorsListBean)o;
            // A null bean, a null list and an empty list all return early, so an empty reply
            // neither creates the adapter nor calls addList. After a reset, the cleared list
            // simply stays empty.
            if (superActorsListBean == null || superActorsListBean.getList() == null || superActorsListBean.getList().size() <= 0)
                return;
            initVerLayout(superActorsListBean.getList());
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
