/*
 * Shows the profile tab with a user row and a logout row. Both rows send their clicks to onClick,
 * but only logout acts. After the user confirms, it clears the session through share.logout, then
 * opens the login screen.
 */
package com.quasatia.yunzichan.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.location.share;
import com.quasatia.yunzichan.minterface.DialogCallBack;
import com.quasatia.yunzichan.ui.activity.login.Login_Activity;
import com.quasatia.yunzichan.ui.activity.main.MainActivity;
import com.quasatia.yunzichan.utils.DialogUtil;

public class Me_Fragment extends Fragment implements View.OnClickListener{
    private RelativeLayout rl_user,rl_logout;
    private MainActivity activity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_me,container,false);
        initViews(view);
        initListeners();
        return view;
    }


    private void initListeners() {
        rl_user.setOnClickListener(this);
        rl_logout.setOnClickListener(this);
    }

    private void initViews(View v) {
        activity = (MainActivity) getActivity(); //初始化实例
        rl_user = (RelativeLayout) v.findViewById(R.id.rl_user);
        rl_logout = (RelativeLayout) v.findViewById(R.id.rl_logout);
    }

    @Override
    public void onClick(View v) {
        // rl_user is registered as a listener too, but its id falls to default and nothing
        // happens.
        switch (v.getId()) {
            case R.id.rl_logout:
                DialogUtil.showMyDialog(getActivity(), "是否退出？", new DialogCallBack() {
                    @Override
                    public void sure() {
                        share.logout(getActivity());
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), Login_Activity.class);
                        startActivity(intent);
                        // Finishing the host removes the main screen, so back from the login
                        // screen cannot return to it after logout.
                        getActivity().finish();
                    }
                    @Override
                    public void cancel() {
                        DialogUtil.dismissMyDialog();
                    }
                });
                break;
            default:
                break;
        }
    }
}
