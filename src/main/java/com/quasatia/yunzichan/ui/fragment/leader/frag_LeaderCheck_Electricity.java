/*
 * Fills the elevator check list. putData copies each item's device name and timestamp from reply
 * into parallel arrays of equal length. getData then turns each index into a CheckSearchManager
 * row and binds the rows to the ListView that initViews looked up. reply must be assigned and the
 * view created before putData runs, because both reply.items and lv_checkElevator are used there.
 */
package com.quasatia.yunzichan.ui.fragment.leader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.entity.bean.check.CheckSearchManager;
import com.quasatia.yunzichan.entity.model.check.CheckLastInfoByUserMessage;
import com.quasatia.yunzichan.ui.adapter.CheckAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 电梯检查，
 */
public class frag_LeaderCheck_Electricity extends Fragment{
    private ListView lv_checkElevator;
    private CheckAdapter myAdapter;
    private String[] deviceNames ;
    private String[] Times ;
    private int States[] ;
    List<CheckSearchManager> list = new ArrayList<CheckSearchManager>();
    private static String url = "http://203.0.113.10/DevOpsNoSpring/servlet/DevOpsService?cmd=CheckInfosSearchByTemplateCmd";
    private Context mContext;
    private CheckLastInfoByUserMessage reply;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_check_elevator,container,false);
        mContext = getActivity();
        initViews(view);
        return view;
    }
    /**
     * Does nothing when reply.items is null or empty. States is sized like the other arrays but
     * keeps Java's default of 0 in every slot, so with three items all three rows take the state-0
     * label in getData.
     */
    protected void putData() {
      if(reply.items!=null&&reply.items.length!=0){
        deviceNames = new String[reply.items.length];
        Times = new String[reply.items.length];
        States = new int[reply.items.length];
        for (int i = 0; i < reply.items.length; i++) {
            deviceNames[i] = reply.items[i].deviceName;
            Times[i] = reply.items[i].timestamp;
        }
          getData();
      }
    }


//根据状态生成列表数据
    private void getData(){
        // Rows are appended to the list field, which is never cleared, so a second putData call
        // adds the same devices again. A state outside 0 to 2 produces no row.
        for (int i = 0; i < deviceNames.length; i++) {
            if(States[i]==0){
                list.add(new CheckSearchManager(deviceNames[i],Times[i],"\u03b4\ufffd\ufffd\ufffd\ufffd"));

            }if(States[i]==1){
                list.add(new CheckSearchManager(deviceNames[i],Times[i],"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"));
            }if(States[i]==2){
            list.add(new CheckSearchManager(deviceNames[i],Times[i],"\ufffd\ufffd\ufffd\ufffd"));
        }
        }

        //设置Adapter
        myAdapter = new CheckAdapter(mContext,list);
        // A new adapter over the whole list is set on each call, replacing any earlier one.
        lv_checkElevator.setAdapter(myAdapter);
    }
    private void initViews(View view) {
        lv_checkElevator = (ListView) view.findViewById(R.id.lv_checkElevator);
    }
}
