/*
 * Shows the user's profile page: avatar, nickname, badge counts on three order icons and rows
 * leading to other screens. onViewCreated binds one badge to each order icon and fills avatar and
 * name from the stored user. On each onResume the fragment either sends a logged-out user to
 * LoginActivity and closes the host activity, or asks the server for the personal record and
 * refreshes avatar, name and the three counts. Taps on the order rows open UnsubmitOrderActivity
 * with a "type" extra, and the other rows open their own screens.
 */
package com.alvebex.wanlianhui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.WanLHApp;
import com.alvebex.wanlianhui.common.base.BaseFragment;
import com.alvebex.wanlianhui.common.base.BaseSubscriber;
import com.alvebex.wanlianhui.login.LoginActivity;
import com.alvebex.wanlianhui.mine.help.OnlineServiceActivity;
import com.alvebex.wanlianhui.model.BasicModel;
import com.alvebex.wanlianhui.model.UserModel;
import com.alvebex.wanlianhui.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MineFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One badge per order icon, bound once; each personal answer sets their counts.
        badgeUnsubmit = new QBadgeView(getContext()).bindTarget(ivUnsubmit);
        badgeWait = new QBadgeView(getContext()).bindTarget(ivWait);
        badgeAll = new QBadgeView(getContext()).bindTarget(ivAll);
        // With no logged-in user, onResume sends the user to the login screen.
        if (null == WanLHApp.get().getUserModel()) return;
        // Shows the stored values at once; getPersonalInfo in onResume later overwrites them with
        // the server's.
        GlideUtils.loadImageNormal(getContext(),WanLHApp.get().getUserModel().getHead_pic(),tvAvatar);
        tvName.setText(WanLHApp.get().getUserModel().getNickname());
    }

    @BindView(R.id.ll_unsubmit)
    LinearLayout llUnsubmit;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_unsubmit)
    TextView tvUnsubmit;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_experience_store)
    TextView tvExperienceStore;
    @BindView(R.id.tv_person_data)
    TextView tvPersonData;
    @BindView(R.id.tv_my_coupon)
    TextView tvMyCoupon;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_avatar)
    CircleImageView tvAvatar;
    @BindView(R.id.iv_unsubmit)
    ImageView ivUnsubmit;
    @BindView(R.id.iv_wait)
    ImageView ivWait;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.linearLayout12)
    LinearLayout linearLayout12;
    /**
     * Created in onViewCreated, which the fragment lifecycle runs before onResume first calls
     * getPersonalInfo, so the reply handler finds them set.
     */
    Badge badgeUnsubmit, badgeWait, badgeAll;

    @Override
    public void onResume() {
        super.onResume();
        if (null==WanLHApp.get().getUserModel()){
            launch(LoginActivity.class);
            // Finishing the host activity removes it from the back stack, so pressing back from
            // login does not return here.
            getActivity().finish();
            return;
        }
        // Runs on every resume, so profile and counts refresh whenever the user comes back from
        // another screen.
        getPersonalInfo();
    }

    private void getPersonalInfo() {
        Map<String,RequestBody>map=new HashMap<>();
        // The user id is sent as a text request body built from its decimal form.
        map.put("user_id",toRequestBody(WanLHApp.get().getUserModel().getUser_id()+""));
        getHttpService().personal(map).compose(apply()).subscribe(new BaseSubscriber<BasicModel<UserModel>>() {
            @Override
            protected void onDoNext(BasicModel<UserModel> model) {
                // A reply with no data leaves the avatar, name and badges as they were.
                if (null!=model.getData()){
                    GlideUtils.loadImageNormal(getContext(),model.getData().getHead_pic(),tvAvatar);
                    tvName.setText(model.getData().getNickname());
                    // The three counts go to the unsubmitted, waiting and all-orders badges in that
                    // order.
                    badgeUnsubmit.setBadgeNumber(model.getData().getOrder_0());
                    badgeWait.setBadgeNumber(model.getData().getOrder_1());
                    badgeAll.setBadgeNumber(model.getData().getOrder_2());
                }
            }
        });
    }

    /**
     * The three order rows share one screen and differ only in the "type" extra: the all row sends
     * "", the waiting row sends "1" and the unsubmitted row sends "0".
     */
    @OnClick({R.id.ll_all, R.id.ll_wait, R.id.ll_unsubmit, R.id.tv_experience_store, R.id.tv_person_data, R.id.tv_my_coupon, R.id.tv_service, R.id.tv_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                startActivity(new Intent(getContext(), UnsubmitOrderActivity.class).putExtra("type",""));
                break;
            case R.id.ll_wait:
                startActivity(new Intent(getContext(), UnsubmitOrderActivity.class).putExtra("type","1"));
                break;
            case R.id.ll_unsubmit:
                startActivity(new Intent(getContext(), UnsubmitOrderActivity.class).putExtra("type","0"));
                break;
            case R.id.tv_experience_store:
                // The remaining rows each open one screen through launch, which is given only the
                // target class.
                launch(ExperienceStoresActivity.class);
                break;
            case R.id.tv_person_data:
                launch(PersonDataActivity.class);
                break;
            case R.id.tv_my_coupon:
                launch(CouponActivity.class);
                break;
            case R.id.tv_service:
                launch(OnlineServiceActivity.class);
                break;
            case R.id.tv_about:
                launch(AboutUsActivity.class);
                break;
        }
    }
}
