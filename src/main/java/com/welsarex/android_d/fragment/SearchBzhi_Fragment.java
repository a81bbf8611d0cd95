/*
 * Shows a search form whose button takes the trimmed company name. An empty name gets a toast. Any
 * other name opens SearchBzhiActivity with the query split across the extras type, data, data1 and
 * data2.
 */
package com.welsarex.android_d.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.welsarex.android_d.R;
import com.welsarex.android_d.activity.SearchBzhiActivity;
import com.welsarex.android_d.base.BaseBzhiFragment;

/**
 * 信息查询: searches companies by the name typed, as the voice search does for "X物流".
 */
public class SearchBzhi_Fragment extends BaseBzhiFragment<Object, Nullable> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        EditText name = view.findViewById(R.id.Edt_company_name);
        // The text is read when the button is tapped, so the latest input is used; trim makes a
        // name of only spaces count as empty.
        view.findViewById(R.id.Txt_company_search).setOnClickListener(v -> search(name.getText().toString().trim()));
        return view;
    }

    private void search(String name) {
        if (name.isEmpty()) {
            Toast.makeText(getActivity(), "请输入公司名称", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getActivity(), SearchBzhiActivity.class);
        intent.putExtra("type", 2);
        // Example: for "X物流" the data extra is "company_name=X物流&logistics_park=". data1 is empty
        // and data2 carries the other keys, all with empty values.
        intent.putExtra("data", "company_name=" + name + "&logistics_park=");
        intent.putExtra("data1", "");
        intent.putExtra("data2", "&is_auth=&tel=&combine_time=&car_type=&go_and_back=&others=");
        Jumstart(intent);
    }
}
