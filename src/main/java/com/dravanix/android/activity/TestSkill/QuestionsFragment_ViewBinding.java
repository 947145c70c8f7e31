/*
 * Connects QuestionsFragment's annotated view fields to the views in an inflated layout, and
 * clears those fields again on unbind. The constructor looks up each view by id and assigns it to
 * the matching field. unbind sets every field back to null and may run only once per binding.
 */
package com.dravanix.android.activity.TestSkill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class QuestionsFragment_ViewBinding implements Unbinder {
  private QuestionsFragment target;

  @UiThread
  public QuestionsFragment_ViewBinding(QuestionsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from the layout or
    // the view is of the wrong type, so a layout mismatch fails at bind time rather than later.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tvFirst, "field 'tvFirst'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tvThird, "field 'tvThird'", TextView.class);
    target.tvFourth = Utils.findRequiredViewAsType(source, R.id.tvFourth, "field 'tvFourth'", TextView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFirst'", ImageView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.ivSecond, "field 'ivSecond'", ImageView.class);
    target.ivThird = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivThird'", ImageView.class);
    target.ivFourth = Utils.findRequiredViewAsType(source, R.id.ivFourth, "field 'ivFourth'", ImageView.class);
    target.rdFirst = Utils.findRequiredViewAsType(source, R.id.rdFirst, "field 'rdFirst'", RadioButton.class);
    target.rdSecond = Utils.findRequiredViewAsType(source, R.id.rdSecond, "field 'rdSecond'", RadioButton.class);
    target.rdThird = Utils.findRequiredViewAsType(source, R.id.rdThird, "field 'rdThird'", RadioButton.class);
    target.rdFourth = Utils.findRequiredViewAsType(source, R.id.rdFourth, "field 'rdFourth'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsFragment target = this.target;
    // A second unbind on the same binding throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding holds no reference to the
    // fragment afterwards.
    this.target = null;

    target.tvQuestion = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
    target.tvFourth = null;
    target.ivFirst = null;
    target.ivSecond = null;
    target.ivThird = null;
    target.ivFourth = null;
    target.rdFirst = null;
    target.rdSecond = null;
    target.rdThird = null;
    target.rdFourth = null;
  }
}
