/*
 * Runs the company photo form: four photo grids (exterior, interior, warehouse, vehicle), a logo
 * picker, an authorization code field and a map whose center gives the submitted coordinate.
 * initView binds the grids and asks for the company record, and success fills the grids, logo and
 * map from it. Tapping a cell opens the picker. The picked image is shown in the grid, then
 * uploaded, and the returned id goes into that grid's id array. Submit sends the id arrays,
 * coordinate, code and logo id. The inherited diffType field must be set before each presenter
 * call, because reType and success both branch on it.
 */
package com.welsarex.android_d.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.eventmodel.BaseEventBzhiBean;
import com.welsarex.android_d.model.CompanyPhotosBzhiBean;
import com.welsarex.android_d.tools.GooleMapBzhiUtils;
import com.welsarex.android_d.tools.HighBzhiRecount;
import com.welsarex.android_d.tools.Imag_BzhiPrompt;
import com.welsarex.android_d.tools.MapBzhiContainer;
import com.welsarex.network.adapter.CommonAdapter;
import com.welsarex.network.adapter.RyItem;
import com.welsarex.network.adapter.ViewHolder;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bean type is the reply model that classType also returns. Implementing RyItem.BindAdapter
 * lets one set of bind and click callbacks serve all four grids, which are told apart by the
 * Itemtype they pass in.
 */
public class CompanyPhotosBzhiActivity extends AppBzhiActivity<CompanyPhotosBzhiBean, Nullable>   implements RyItem.BindAdapter<Object>{


    @BindView(R.id.Rv_exterior)
    RecyclerView mRvExterior;
    @BindView(R.id.Ll_exterior)
    LinearLayout mLlExterior;
    @BindView(R.id.Rv_interior)
    RecyclerView mRvInterior;
    @BindView(R.id.Ll_interior)
    LinearLayout mLlInterior;
    @BindView(R.id.Rv_warehouse)
    RecyclerView mRvWarehouse;
    @BindView(R.id.Ll_warehouse)
    LinearLayout mLlWarehouse;
    @BindView(R.id.Rv_vehicle)
    RecyclerView mRvVehicle;
    @BindView(R.id.Ll_vehicle)
    LinearLayout mLlVehicle;
    @BindView(R.id.Edt_companycode)
    EditText mEdtCompanycode;
    @BindView(R.id.img_addLog)
    ImageView mImgAddLog;
    /**
     * Each grid pairs an adapter with its backing list. A list holds photo paths, and while it has
     * fewer than six photos it ends in one "" entry that draws the add-image cell.
     */
    CommonAdapter<Object> ExteriorAdapter_list;
    ArrayList<Object> ExteriorList;
    CommonAdapter<Object> InteriorAdapter_list;
    ArrayList<Object> InteriorList;
    CommonAdapter<Object> WarehouseAdapter_list;
    ArrayList<Object> WarehouseList;
    CommonAdapter<Object> VehicleAdapter_list;
    ArrayList<Object> VehicleList;
    RyItem<Object> ryItem;


    /**
     * These run parallel to the four lists: index i holds the server id of the photo at index i of
     * the matching list. They are sent as the *_photos_ids fields on submit.
     */
    JSONArray mExteriorIntJsonArray=new JSONArray();
    JSONArray mInteriorIntJsonArray=new JSONArray();
    JSONArray mWarehouseIntJsonArray=new JSONArray();
    JSONArray mVehicleIntJsonArray=new JSONArray();
    /**
     * These are the child view ids that get their own callback, onBindFollowStatusChange. Only the
     * delete label is listed.
     */
    private ArrayList<Integer> arrayClick = new ArrayList<>();
    private int company_id;
    /**
     * 1 to 4 picks the grid a picked image goes into and 5 means the logo. It is set before the
     * picker opens and read again in onActivityResult and in the upload's success.
     */
    private int ImgType;
    MapView mMap;
    AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Holds "lat,lng" as sent in the coordinate field. The camera-finish and location callbacks
     * overwrite the default, and success only moves the camera.
     */
    private String coordinate="29.544603,106.530634";
    /**
     * The tapped cell index, kept until the upload reply arrives so the id lands at the same
     * index.
     */
    private int mPosition;
    /**
     * True when the tapped cell already held a photo. In that case the upload overwrites that
     * index instead of appending.
     */
    private boolean IS_replace=false;
    private String picturePath;
    /**
     * The id of the uploaded logo. It is set only when an upload with ImgType 5 succeeds, so it
     * stays null when no new logo was picked.
     */
    private Object logo;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_companyphotos;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMap = findViewById(R.id.map);
        // The MapView must get the saved state before getMap is called, and the later lifecycle
        // overrides forward to it in the same way.
        mMap.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMap.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类
            mUiSettings.setZoomControlsEnabled(false);//设置缩放按钮不显示
            mUiSettings.setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示，非必需设置。
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                }
                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // When a drag ends, the center becomes the coordinate. For example, a target
                    // of 29.5 and 106.5 is stored as "29.5,106.5". The camera is then reset to
                    // that point at zoom 14.
                    coordinate=String.valueOf(cameraPosition.target.latitude)+","+String.valueOf(cameraPosition.target.longitude);
                    Log.d("123456", "onCameraChangeFinish: "+coordinate);
                    moveMapCamera(cameraPosition.target.latitude,cameraPosition.target.longitude);
                }
            });
        }

        // When the location helper reports a fix, the coordinate is replaced with the device
        // latitude and longitude and the map recenters there.
        GooleMapBzhiUtils.getInstence().init(this,new GooleMapBzhiUtils.GetGooleMapListener() {
            @Override
            public void onMapListener(String address, AMapLocation aMapLocation, boolean qbl) {
                    coordinate=String.valueOf(aMapLocation.getLatitude())+","+String.valueOf(aMapLocation.getLongitude());
                    Log.d("1234567", "onCameraChangeFinish: "+coordinate);
                    moveMapCamera(aMapLocation.getLatitude(),aMapLocation.getLongitude());
            }
        });

    }
    @Override
    protected void initView() {
        if (getIntent() != null) {
            // If the extra is missing, company_id stays 0 and the load URL becomes
            // "companies/0?...".
            company_id = getIntent().getIntExtra("company_id", 0);
        }
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so the form
        // fields stay reachable.
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        HighBzhiRecount.assistActivity(findViewById(android.R.id.content));
        ScrollView mScrollView = findViewById(R.id.scrollview);
        MapBzhiContainer mMapContainer = findViewById(R.id.map_container);
        // The map container is given the scroll view that encloses it.
        mMapContainer.setScrollView(mScrollView);
        setTitle(getString(R.string.companyphotos));
        ExteriorList=new ArrayList<>();
        InteriorList=new ArrayList<>();
        WarehouseList=new ArrayList<>();
        VehicleList=new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        arrayClick.add(R.id.tv_delete);      //可点击的子控件
        // All four grids share the item layout and the clickable-child list. The type tags 1 to 4
        // passed here are the values the bind and click callbacks switch on.
        ExteriorAdapter_list = ryItem.boundControl(arrayClick, ExteriorAdapter_list,1,ExteriorList, mRvExterior, this ,false, R.layout.item_companyphotos, 3,1);
        InteriorAdapter_list = ryItem.boundControl(arrayClick, InteriorAdapter_list,2,InteriorList, mRvInterior, this ,false, R.layout.item_companyphotos, 3,1);
        WarehouseAdapter_list = ryItem.boundControl(arrayClick, WarehouseAdapter_list,3,WarehouseList, mRvWarehouse, this ,false, R.layout.item_companyphotos, 3,1);
        VehicleAdapter_list = ryItem.boundControl(arrayClick, VehicleAdapter_list,4,VehicleList, mRvVehicle, this ,false, R.layout.item_companyphotos, 3,1);
        setcompaniestwo();
    }


    private void setcompaniestwo() {
        // diffType 2 makes reType return "get" and sends success into the branch that fills the
        // form.
        diffType = 2;
        Url="companies/"+company_id+"?include=company_ext,company_galleries,company_subs,exclusive,transfer_line";
        presenter.request();
    }

    @OnClick({R.id.img_addLog,R.id.Txt_add_information, R.id.Txt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_addLog:
                // Marks the next picked image as the logo, so onActivityResult shows it on
                // mImgAddLog and success stores its id in logo.
                ImgType=5;
                openPicker();
                break;
            case R.id.Txt_add_information:
                Intent intent=new Intent(this,BranchListBzhiActivity.class);
                intent.putExtra("company_id",company_id);
                Jumstart(intent);
                break;
            case R.id.Txt_submit:
                // diffType 1 maps to "jsonput" in reType. The id arrays are sent as they stand, so
                // only photos whose upload succeeded are included.
                Url="companies/galleries";
                diffType=1;
                jsonObject=new JSONObject();
                try {
                    jsonObject.put("company_id",company_id);
                    jsonObject.put("outside_photos_ids",mExteriorIntJsonArray);
                    jsonObject.put("inside_photos_ids",mInteriorIntJsonArray);
                    jsonObject.put("storage_photos_ids",mWarehouseIntJsonArray);
                    jsonObject.put("car_photos_ids",mVehicleIntJsonArray);
                    jsonObject.put("coordinate",coordinate);//坐标
                    // The authorization code is added only when the trimmed text is non-empty.
                    // Otherwise the key is absent from the body.
                    if(!"".equals(mEdtCompanycode.getText().toString().trim()))//授权码
                    jsonObject.put("active_code",mEdtCompanycode.getText().toString().trim());
                    // On Android, JSONObject.put with a null value removes the key, so the logo
                    // field is left out until a logo upload has succeeded.
                    jsonObject.put("logo",logo);
                    presenter.jsonrequest();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    @Override
    public void bind(Object item, ViewHolder holder, int position, int Itemtype) {//绑定数据

        // All four cases behave the same way. An empty item (the trailing "") shows the add icon
        // and hides delete, and a path shows the image with delete visible.
        switch (Itemtype) {//用于区分不同的Adapter
            case 1:
                if(ObjectUtils.isEmpty(item)){
                    holder.setImageResource(R.id.Img_content, R.drawable.ic_addimg);
                    holder.setTextV(R.id.tv_delete, false);
                }else {
                    holder.setImageResource(R.id.Img_content, item);
                    holder.setTextV(R.id.tv_delete, true);
                }
                break;
            case 2:
                if(ObjectUtils.isEmpty(item)){
                    holder.setImageResource(R.id.Img_content, R.drawable.ic_addimg);
                    holder.setTextV(R.id.tv_delete, false);
                }else {
                    holder.setTextV(R.id.tv_delete, true);
                    holder.setImageResource(R.id.Img_content, item);
                }
                break;
            case 3:
                if(ObjectUtils.isEmpty(item)){
                    holder.setImageResource(R.id.Img_content, R.drawable.ic_addimg);
                    holder.setTextV(R.id.tv_delete, false);
                }else {
                    holder.setImageResource(R.id.Img_content, item);
                    holder.setTextV(R.id.tv_delete, true);
                }
                break;
            case 4:
                if(ObjectUtils.isEmpty(item)){
                    holder.setImageResource(R.id.Img_content, R.drawable.ic_addimg);
                    holder.setTextV(R.id.tv_delete, false);
                }else {
                    holder.setTextV(R.id.tv_delete, true);
                    holder.setImageResource(R.id.Img_content, item);
                }
                break;
        }
    }
    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int Itemtype) {//点击事件
        // Records which list, index and mode the next upload belongs to (success with diffType 0
        // consumes them), then opens the image picker.
        mPosition=position;
        if(Itemtype==1){
            ImgType=1;
            // A cell holding a path is a replacement. The "" cell is a new photo that will be
            // appended.
            if(ObjectUtils.isEmpty(ExteriorList.get(position))){
                IS_replace=false;
            }else {
                IS_replace=true;
            }
        }else if(Itemtype==2){
            ImgType=2;
            if(ObjectUtils.isEmpty(InteriorList.get(position))){
                IS_replace=false;
            }else {
                IS_replace=true;
            }
        }else if(Itemtype==3){
            ImgType=3;
            if(ObjectUtils.isEmpty(WarehouseList.get(position))){
                IS_replace=false;
            }else {
                IS_replace=true;
            }
        }else if(Itemtype==4){
            ImgType=4;
            if(ObjectUtils.isEmpty(VehicleList.get(position))){
                IS_replace=false;
            }else {
                IS_replace=true;
            }
        }
        openPicker();
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int Itemtype) {//长按事件
    }

    /**
     * JSONArray.remove needs API level 19, and this suppression covers that call.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int Itemtype) {//删除图片事件
        if (viewId == R.id.tv_delete) {
            if (Itemtype == 1) {
                // Removing from the list and the id array at the same index keeps them aligned.
                ExteriorList.remove(position);
                mExteriorIntJsonArray.remove(position);
                // If the grid is under six entries and no longer ends in "", an add cell is
                // appended. For example, six photos with one deleted leaves five, so "" is added
                // and the size returns to six.
                if( ExteriorList.size()<6){
                    if (!ExteriorList.get(ExteriorList.size()-1).equals("")) {
                        ExteriorList.add("");
                    }
                }
                ExteriorAdapter_list.notifyDataSetChanged();
            }else if(Itemtype==2){
                InteriorList.remove(position);
                mInteriorIntJsonArray.remove(position);
                if( InteriorList.size()<6){
                    if (!InteriorList.get(InteriorList.size()-1).equals("")) {
                        InteriorList.add("");
                    }
                }
                InteriorAdapter_list.notifyDataSetChanged();
            }else if(Itemtype==3){
                WarehouseList.remove(position);
                mWarehouseIntJsonArray.remove(position);
                if( WarehouseList.size()<6){
                    if (!WarehouseList.get(WarehouseList.size()-1).equals("")) {
                        WarehouseList.add("");
                    }
                }
              WarehouseAdapter_list.notifyDataSetChanged();
            }else if(Itemtype==4){
                VehicleList.remove(position);
                mVehicleIntJsonArray.remove(position);
                if( VehicleList.size()<6){
                    if (!VehicleList.get(VehicleList.size()-1).equals("")) {
                        VehicleList.add("");
                    }
                }
               VehicleAdapter_list.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked image becomes picturePath, shows in the tapped cell (a new photo takes the ""
        // cell, and a new "" follows while there are fewer than six) or as the logo, and goes up.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // pickedPath turns the returned Uri into a file path. A null path aborts before anything
        // is shown or uploaded.
        picturePath = pickedPath(data.getData());
        if (picturePath == null) {
            return;
        }
        if (ImgType == 5) {
            Imag_BzhiPrompt.getImagPrompt().glideIv(this, picturePath, mImgAddLog);
        } else {
            // The same ImgType chooses both the list here and the adapter to refresh below.
            ArrayList<Object> list = ImgType == 1 ? ExteriorList : ImgType == 2 ? InteriorList : ImgType == 3 ? WarehouseList : VehicleList;
            list.set(mPosition, picturePath);
            // For example, in ["a",""] tapping index 1 gives ["a","p"], then ["a","p",""]. When a
            // grid holds five photos plus "", the sixth photo fills the "" cell and no new one is
            // added.
            if (!IS_replace && list.size() < 6) {
                list.add("");
            }
            (ImgType == 1 ? ExteriorAdapter_list : ImgType == 2 ? InteriorAdapter_list : ImgType == 3 ? WarehouseAdapter_list : VehicleAdapter_list).notifyDataSetChanged();
        }
        // Every accepted pick, whether for a grid or the logo, is uploaded right away through the
        // same call.
        setImgUp();
    }

    /**
     * 图片上传
     */
    private void setImgUp() {
        // diffType 0 maps to "post" in reType and sends the reply into the id-storing branch of
        // success.
        diffType = 0;
        Url = "images";
        // The same type value is put into hashMap for grid photos and for the logo.
        hashMap.put("type","logo");
        presenter.requestFile();
    }

    @Override
    public String reType() {
        // Maps the request kind to a method name: 0 gives "post", 1 gives "jsonput", 2 gives
        // "get". Any other value falls back to "post".
        if (diffType == 0) {
            return "post";
        } else if (diffType == 1) {
            return "jsonput";
        } else if (diffType == 2) {
            return "get";
        }
        return "post";
    }

    @Override
    public Class classType() {
        return CompanyPhotosBzhiBean.class;
    }

    @Override
    public String getFile() {
        // Returns the path saved by the last accepted pick in onActivityResult.
        return picturePath;
    }

    @Override
    public String getKey() {
        return "image";
    }

    @Override
    public String getHint() {
        // The prompt reads "uploading image" for diffType 0 and "submitting data" for every other
        // kind.
        return  diffType==0? "图片上传中":"资料提交中";
    }

    @Override
    public void fail(CompanyPhotosBzhiBean status) {
        super.fail(status);
        // Shows the reply's message text for whichever request failed.
        Toast.makeText(this, status.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(CompanyPhotosBzhiBean success) {
        super.success(success);
        // Upload reply. ImgType and mPosition still describe the cell that was tapped before the
        // picker opened.
        if (diffType == 0) {
            if(ImgType==1){
                if(IS_replace) {
                    try {
                        // JSONArray.put(index, value) overwrites the id at the replaced photo's
                        // position.
                        mExteriorIntJsonArray.put(mPosition , success.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    // A new photo took the trailing "" cell, whose index equals the number of ids
                    // stored so far, so appending keeps the list and the array aligned.
                    mExteriorIntJsonArray.put(success.getId() );
                }

            }
            else if(ImgType==2){
                if(IS_replace) {
                    try {
                        mInteriorIntJsonArray.put(mPosition, success.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    mInteriorIntJsonArray.put(success.getId() );
                }
            }
            else if(ImgType==3){
                if(IS_replace) {
                    try {
                        mWarehouseIntJsonArray.put(mPosition, success.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    mWarehouseIntJsonArray.put(success.getId() );
                }
            }
            else if(ImgType==4){
                if(IS_replace) {
                    try {
                        mVehicleIntJsonArray.put(mPosition, success.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    mVehicleIntJsonArray.put(success.getId() );
                }
            }else if(ImgType==5){
                logo=success.getId();
            }

        } else if (diffType == 1) {
            // On submit success it shows "submitted", posts a BaseEventBzhiBean tagged with a
            // fixed string on the default EventBus, and closes the screen.
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new BaseEventBzhiBean("CompanyPhotosLemiLemiActivity"));
            finish();

        } else if (diffType == 2) {
            // Load reply. The logo image is shown only when the record has one. The logo field is
            // not set from it.
            if(!ObjectUtils.isEmpty(success.getLogo())){
                Imag_BzhiPrompt.getImagPrompt().glideIv(this,success.getLogo(),mImgAddLog);//加载图片
            }
            // Only the path lists are cleared here, while ids keep being appended to the id
            // arrays.
            ExteriorList.clear();
            InteriorList.clear();
            WarehouseList.clear();
            VehicleList.clear();
            //外观图
            for (int i=0;i<success.getCompany_galleries().getOutside_photos().size();i++){
                // Each photo's path and id are added in the same order, so list index i and array
                // index i refer to the same photo.
                ExteriorList.add(success.getCompany_galleries().getOutside_photos().get(i).getPath());
                mExteriorIntJsonArray.put(success.getCompany_galleries().getOutside_photos().get(i).getId());
            }
            // Fewer than six photos gets a trailing "" add cell. Six or more gets none, so the
            // grid offers no add.
            if( success.getCompany_galleries().getOutside_photos().size()<6){
                ExteriorList.add("");
            }
            ExteriorAdapter_list.notifyDataSetChanged();

           //内部图
            for (int i=0;i<success.getCompany_galleries().getInside_photos().size();i++){
                InteriorList.add(success.getCompany_galleries().getInside_photos().get(i).getPath());
                mInteriorIntJsonArray.put(success.getCompany_galleries().getInside_photos().get(i).getId());
            }
            if( success.getCompany_galleries().getInside_photos().size()<6){
                InteriorList.add("");
            }
            InteriorAdapter_list.notifyDataSetChanged();
            //仓库图
            for (int i=0;i<success.getCompany_galleries().getStorage_photos().size();i++){
                WarehouseList.add(success.getCompany_galleries().getStorage_photos().get(i).getPath());
                mWarehouseIntJsonArray.put(success.getCompany_galleries().getStorage_photos().get(i).getId());
            }
            if( success.getCompany_galleries().getStorage_photos().size()<6){
                WarehouseList.add("");
            }
            WarehouseAdapter_list.notifyDataSetChanged();
            //车图
            for (int i=0;i<success.getCompany_galleries().getCar_photos().size();i++){
                VehicleList.add(success.getCompany_galleries().getCar_photos().get(i).getPath());
                mVehicleIntJsonArray.put(success.getCompany_galleries().getCar_photos().get(i).getId());
            }
            if( success.getCompany_galleries().getCar_photos().size()<6){
                VehicleList.add("");
            }
            VehicleAdapter_list.notifyDataSetChanged();
            // The stored coordinate is split at its last comma. For example,
            // "29.544603,106.530634" becomes latitude 29.544603 and longitude 106.530634.
            if(!ObjectUtils.isEmpty(success.getCoordinate())){//经纬度
                moveMapCamera(Double.parseDouble(success.getCoordinate().substring(0, success.getCoordinate().lastIndexOf(","))),Double.parseDouble(success.getCoordinate().substring(success.getCoordinate().lastIndexOf(",")+1)));
            }


        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards the activity lifecycle to the MapView, as the map SDK requires for every state
        // change.
        mMap.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    /**
     * Jumps without animation to the point at a fixed zoom level of 14.
     */
    private void moveMapCamera(double lat,double lng){
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 14f));
    }
}
