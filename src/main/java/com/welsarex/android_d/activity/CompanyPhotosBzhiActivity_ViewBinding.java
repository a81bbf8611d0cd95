/*
 * Wires CompanyPhotosBzhiActivity's annotated fields and click handler to views found by id. The
 * constructor assigns the ten view fields and routes clicks on the logo image, the add-information
 * label and the submit label to onViewClicked. unbind nulls those fields, detaches the three
 * listeners and can run only once per binding.
 */
package com.welsarex.android_d.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsarex.android_d.R;

public class CompanyPhotosBzhiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CompanyPhotosBzhiActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View imgAddLogView;
  private View txtAddInformationView;
  private View txtSubmitView;

  @UiThread
  public CompanyPhotosBzhiActivity_ViewBinding(CompanyPhotosBzhiActivity target) {
    // With no source view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPhotosBzhiActivity_ViewBinding(final CompanyPhotosBzhiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. A missing id or a view of the wrong class throws, and the quoted
    // field name appears in that error.
    target.mRvExterior = Utils.findRequiredViewAsType(source, R.id.Rv_exterior, "field 'mRvExterior'", RecyclerView.class);
    target.mLlExterior = Utils.findRequiredViewAsType(source, R.id.Ll_exterior, "field 'mLlExterior'", LinearLayout.class);
    target.mRvInterior = Utils.findRequiredViewAsType(source, R.id.Rv_interior, "field 'mRvInterior'", RecyclerView.class);
    target.mLlInterior = Utils.findRequiredViewAsType(source, R.id.Ll_interior, "field 'mLlInterior'", LinearLayout.class);
    target.mRvWarehouse = Utils.findRequiredViewAsType(source, R.id.Rv_warehouse, "field 'mRvWarehouse'", RecyclerView.class);
    target.mLlWarehouse = Utils.findRequiredViewAsType(source, R.id.Ll_warehouse, "field 'mLlWarehouse'", LinearLayout.class);
    target.mRvVehicle = Utils.findRequiredViewAsType(source, R.id.Rv_vehicle, "field 'mRvVehicle'", RecyclerView.class);
    target.mLlVehicle = Utils.findRequiredViewAsType(source, R.id.Ll_vehicle, "field 'mLlVehicle'", LinearLayout.class);
    target.mEdtCompanycode = Utils.findRequiredViewAsType(source, R.id.Edt_companycode, "field 'mEdtCompanycode'", EditText.class);
    // img_addLog is both a field and a click target, so it is found once, cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.img_addLog, "field 'mImgAddLog' and method 'onViewClicked'");
    target.mImgAddLog = Utils.castView(view, R.id.img_addLog, "field 'mImgAddLog'", ImageView.class);
    imgAddLogView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Txt_add_information, "method 'onViewClicked'");
    txtAddInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Txt_submit, "method 'onViewClicked'");
    txtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPhotosBzhiActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvExterior = null;
    target.mLlExterior = null;
    target.mRvInterior = null;
    target.mLlInterior = null;
    target.mRvWarehouse = null;
    target.mLlWarehouse = null;
    target.mRvVehicle = null;
    target.mLlVehicle = null;
    target.mEdtCompanycode = null;
    target.mImgAddLog = null;

    // Detaching the listeners removes the views' references back to the activity through the
    // anonymous listeners.
    imgAddLogView.setOnClickListener(null);
    imgAddLogView = null;
    txtAddInformationView.setOnClickListener(null);
    txtAddInformationView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
  }
}
