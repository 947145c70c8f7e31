/*
 * Binds ProfileActivity's 22 fields to views under a source view and sends clicks from 11 views to
 * its OnClick method. Six of the clickable views are also stored as fields: tvDOB, tvAddress,
 * civProfile, ivIdentity, ivIdentityBack and tvChangePhoto. The other five are click targets only.
 * Every clickable view is kept in its own private field so unbind can detach its listener after
 * clearing the activity's fields. A missing view or a wrong type fails during construction with an
 * error that names the field or method.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;
import com.dravanix.android.custom.SquareImageView;
import com.dravanix.android.custom.circular_imageview.CircleImageView;
import com.dravanix.android.custom.tag_lib.TagContainerLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set. It stays non-null from construction until unbind, where it
   * also serves as the already-unbound flag.
   */
  private ProfileActivity target;

  /**
   * Each of these fields holds one clickable view between binding and unbind, only so its listener
   * can be detached later; nothing else reads them.
   */
  private View view2131297409;

  private View view2131297392;

  private View view2131296549;

  private View view2131296912;

  private View view2131296913;

  private View view2131297405;

  private View view2131296468;

  private View view2131296585;

  private View view2131296593;

  private View view2131297459;

  private View view2131296917;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searches the window decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rgGender, "field 'rgGender'", RadioGroup.class);
    // A view that is both a field and a click target is found once, then castView checks its type
    // for the field, so the listener goes on that same instance.
    view = Utils.findRequiredView(source, R.id.tvDOB, "field 'tvDOB' and method 'OnClick'");
    target.tvDOB = Utils.castView(view, R.id.tvDOB, "field 'tvDOB'", TextView.class);
    view2131297409 = view;
    // Every listener here forwards the clicked view to target.OnClick, so the activity must tell
    // the sources apart itself, for example by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'OnClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the type check in
    // one step.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civProfile, "field 'civProfile' and method 'OnClick'");
    target.civProfile = Utils.castView(view, R.id.civProfile, "field 'civProfile'", CircleImageView.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
    // tclSkills must be the app's TagContainerLayout; a different view class under the same id
    // fails the type check here.
    target.tclSkills = Utils.findRequiredViewAsType(source, R.id.tclSkills, "field 'tclSkills'", TagContainerLayout.class);
    target.cvStuffCount = Utils.findRequiredViewAsType(source, R.id.cvStuffCount, "field 'cvStuffCount'", CardView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.etStaff = Utils.findRequiredViewAsType(source, R.id.etStaff, "field 'etStaff'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivIdentity, "field 'ivIdentity' and method 'OnClick'");
    // The two identity images share the SquareImageView type but have separate ids, fields and
    // listener holders.
    target.ivIdentity = Utils.castView(view, R.id.ivIdentity, "field 'ivIdentity'", SquareImageView.class);
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdentityBack, "field 'ivIdentityBack' and method 'OnClick'");
    target.ivIdentityBack = Utils.castView(view, R.id.ivIdentityBack, "field 'ivIdentityBack'", SquareImageView.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etAdharCardNo = Utils.findRequiredViewAsType(source, R.id.etAdharCardNo, "field 'etAdharCardNo'", EditText.class);
    target.rlEditProfileToolbar = Utils.findRequiredViewAsType(source, R.id.rlEditProfileToolbar, "field 'rlEditProfileToolbar'", RelativeLayout.class);
    target.llCompleteProfileToolbar = Utils.findRequiredViewAsType(source, R.id.llCompleteProfileToolbar, "field 'llCompleteProfileToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvChangePhoto, "field 'tvChangePhoto' and method 'OnClick'");
    target.tvChangePhoto = Utils.castView(view, R.id.tvChangePhoto, "field 'tvChangePhoto'", TextView.class);
    view2131297405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etHomeAddress = Utils.findRequiredViewAsType(source, R.id.etHomeAddress, "field 'etHomeAddress'", EditText.class);
    // The field name differs from its view id, so renaming either the id or the field needs this
    // lookup changed as well.
    target.selectDistrictSpinner = Utils.findRequiredViewAsType(source, R.id.activity_profile_spinner_chooseDistrict, "field 'selectDistrictSpinner'", SearchableSpinner.class);
    // btDone, cvAddSkill, cvType, tvSkip and ivNavigation have no activity field; only their
    // listener holders keep a reference.
    view = Utils.findRequiredView(source, R.id.btDone, "method 'OnClick'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvAddSkill, "method 'OnClick'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvType, "method 'OnClick'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkip, "method 'OnClick'");
    view2131297459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The same ivNavigation id is bound in the password and offer screens' bindings too; here it
    // goes to OnClick, the name this activity uses.
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'OnClick'");
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // The first call sets target to null, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 fields are cleared in binding order, so after unbind the activity holds no views and
    // code that touches them sees null.
    target.rgGender = null;
    target.tvDOB = null;
    target.tvAddress = null;
    target.tvType = null;
    target.civProfile = null;
    target.tvUserName = null;
    target.tvEmail = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.tclSkills = null;
    target.cvStuffCount = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etStaff = null;
    target.ivIdentity = null;
    target.ivIdentityBack = null;
    target.etAdharCardNo = null;
    target.rlEditProfileToolbar = null;
    target.llCompleteProfileToolbar = null;
    target.tvChangePhoto = null;
    target.etHomeAddress = null;
    target.selectDistrictSpinner = null;

    // Each of the 11 holders is detached and then cleared, so no click can reach OnClick after
    // unbind.
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131297405.setOnClickListener(null);
    view2131297405 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131297459.setOnClickListener(null);
    view2131297459 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
