/*
 * Binds TestExamResultActivity's pie chart, four score text views and the view-PDF and
 * download-PDF layouts from a root view. It also wires the view, download and exit layouts to the
 * activity's Onclick through debouncing listeners. unbind nulls the bound fields and detaches all
 * three listeners, and fails if called twice.
 */
package com.dravanix.android.activity.TestSkill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.dravanix.android.R;

public class TestExamResultActivity_ViewBinding implements Unbinder {
  private TestExamResultActivity target;

  private View llViewPdfView;

  private View llDownloadPdfView;

  private View llExitView;

  @UiThread
  public TestExamResultActivity_ViewBinding(TestExamResultActivity target) {
    // The window's decor view serves as the root for every lookup when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestExamResultActivity_ViewBinding(final TestExamResultActivity target, View source) {
    this.target = target;

    View view;
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", PieChart.class);
    target.tvTotalQuestions = Utils.findRequiredViewAsType(source, R.id.tvTotalQuestions, "field 'tvTotalQuestions'", TextView.class);
    target.tvTotalAttempt = Utils.findRequiredViewAsType(source, R.id.tvTotalAttempt, "field 'tvTotalAttempt'", TextView.class);
    target.tvTotalMarks = Utils.findRequiredViewAsType(source, R.id.tvTotalMarks, "field 'tvTotalMarks'", TextView.class);
    target.tvObtainMarks = Utils.findRequiredViewAsType(source, R.id.tvObtainMarks, "field 'tvObtainMarks'", TextView.class);
    // Each required lookup fails with an error naming its description if the layout lacks that ID,
    // so the layout must contain all of them.
    view = Utils.findRequiredView(source, R.id.llViewPdf, "field 'llViewPdf' and method 'Onclick'");
    target.llViewPdf = Utils.castView(view, R.id.llViewPdf, "field 'llViewPdf'", LinearLayout.class);
    llViewPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDownloadPdf, "field 'llDownloadPdf' and method 'Onclick'");
    target.llDownloadPdf = Utils.castView(view, R.id.llDownloadPdf, "field 'llDownloadPdf'", LinearLayout.class);
    llDownloadPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The exit layout has no field in the activity. It is kept here only so its click listener can
    // be removed in unbind.
    view = Utils.findRequiredView(source, R.id.llExit, "method 'Onclick'");
    llExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestExamResultActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.tvTotalQuestions = null;
    target.tvTotalAttempt = null;
    target.tvTotalMarks = null;
    target.tvObtainMarks = null;
    target.llViewPdf = null;
    target.llDownloadPdf = null;

    // The listeners are detached through views saved here, because the activity's fields have
    // already been cleared above.
    llViewPdfView.setOnClickListener(null);
    llViewPdfView = null;
    llDownloadPdfView.setOnClickListener(null);
    llDownloadPdfView = null;
    llExitView.setOnClickListener(null);
    llExitView = null;
  }
}
