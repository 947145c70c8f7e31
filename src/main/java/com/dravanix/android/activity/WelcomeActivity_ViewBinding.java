/*
 * Connects seven clickable views in the welcome screen's layout to WelcomeActivity.onClick and
 * detaches them again. The constructor finds each view by id under a root view, keeps it in a
 * field and gives it a debouncing listener that passes the clicked view to the activity. unbind
 * removes each listener and drops the target, and it can run only once.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class WelcomeActivity_ViewBinding implements Unbinder
{
	/**
	 * Activity that receives the clicks; unbind sets it to null, which is how a second unbind call
	 * is detected.
	 */
	private WelcomeActivity target;
	/**
	 * Each of these view fields is kept only so that unbind can remove the listener set on it.
	 */
	private View view7f0a0064;
	private View view7f0a0065;
	private View view7f0a0099;
	private View view7f0a014c;
	private View view7f0a00a3;
	private View view7f0a0050;
	private View view7f0a0143;

	@UiThread
	public WelcomeActivity_ViewBinding(WelcomeActivity activity)
	{
		// Uses the window's decor view as the search root, so the lookups cover the whole activity
		// layout; the content view must already be set or the required lookups fail.
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread
	public WelcomeActivity_ViewBinding(final WelcomeActivity target,
			View source)
	{
		this.target = target;

		View view;
		// findRequiredView throws when the id is not under source, putting the description string
		// in the message, so a layout that lacks any of the seven ids fails here. All seven
		// listeners call the same target.onClick, so the activity tells the buttons apart by view
		// id.
		view = Utils.findRequiredView(source, R.id.btFacebook, "method 'onClick'");
		view7f0a0064 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btGoogle, "method 'onClick'");
		view7f0a0065 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btLogin, "method 'onClick'");
		view7f0a0099 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvSkip, "method 'onClick'");
		view7f0a014c = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btRegister, "method 'onClick'");
		view7f0a00a3 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.activity_welcome_textView_userGuide, "method 'onClick'");
		view7f0a0050 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.txt_promotional_video, "method 'onClick'");
		view7f0a0143 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// Nulling target first turns any later unbind call into this exception instead of a
		// null-pointer failure on the cleared view fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		// Removing the listener breaks the link from the view to the anonymous listener, which
		// holds the activity.
		view7f0a0064.setOnClickListener(null);
		view7f0a0064 = null;
		view7f0a0065.setOnClickListener(null);
		view7f0a0065 = null;
		view7f0a0099.setOnClickListener(null);
		view7f0a0099 = null;
		view7f0a014c.setOnClickListener(null);
		view7f0a014c = null;
		view7f0a00a3.setOnClickListener(null);
		view7f0a00a3 = null;
		view7f0a0050.setOnClickListener(null);
		view7f0a0050 = null;
		view7f0a0143.setOnClickListener(null);
		view7f0a0143 = null;
	}
}
