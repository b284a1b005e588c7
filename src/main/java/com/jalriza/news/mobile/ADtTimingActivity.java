/*
 * Base screen for a sleep timer with six preset buttons (0, 10, 20, 30, 60 and 90 minutes) and a
 * custom-minute field with its own save button, one of which carries a check mark. mCheckedIndex
 * tracks the marked choice: 6 means the custom field and -1 means none yet. Choices the user makes
 * reach the subclass through onBtnCheckClick. The subclass supplies the stored choice, the custom
 * value and the running timer's remaining time. Global tick and timeout notices keep the
 * remaining-time text current until onDestroy removes them.
 */
package com.jalriza.news.mobile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import org.prilarex.mobile.ui.VKeyboard;
import org.prilarex.util.notifier.IVNotifierListener;
import org.prilarex.util.notifier.VNotifier;

public abstract class ADtTimingActivity extends ADtUMActivity
{

	private Button[] mButtons;

	private EditText mEditCustomTime;

	private TextView mTxtRemaining;

	private int mCheckedIndex;

	@Override
	protected void onLoadedView()
	{
		((ImageButton) findViewById(R.id.btn_title_left)).setImageResource(R.drawable.btn_back);
		findViewById(R.id.btn_title_right).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_title_left).setOnClickListener(this);
		((TextView) findViewById(R.id.txt_title)).setText("睡眠定时");
		mTxtRemaining = (TextView) findViewById(R.id.txt_remaining);
		mCheckedIndex = -1;
		// Slots 0-5 are the preset buttons; slot 6 is the save button for the custom field, not
		// the field itself.
		mButtons = new Button[7];
		mButtons[0] = (Button) findViewById(R.id.btn_timing_item1);
		mButtons[1] = (Button) findViewById(R.id.btn_timing_item2);
		mButtons[2] = (Button) findViewById(R.id.btn_timing_item3);
		mButtons[3] = (Button) findViewById(R.id.btn_timing_item4);
		mButtons[4] = (Button) findViewById(R.id.btn_timing_item5);
		mButtons[5] = (Button) findViewById(R.id.btn_timing_item6);
		mButtons[6] = (Button) findViewById(R.id.btn_save_time);
		mEditCustomTime = (EditText) findViewById(R.id.edit_timing_item7);
		mEditCustomTime.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Emptying the field hides its save button and, if the custom time was the active
				// choice, falls back to index 0 and reports that to the subclass; a leading zero
				// is wiped at once, so the field never holds text starting with 0.
				if (s.length() == 0)
				{
					mButtons[6].setVisibility(View.GONE);
					if (mCheckedIndex == 6)
					{
						setChecked(0, true, false);
					}
				}
				else if (s.charAt(0) == '0')
				{
					mEditCustomTime.setText("");
				}
				else
				{
					mButtons[6].setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});
		for (TextView view : mButtons)
		{
			if (view instanceof Button)
			{
				view.setOnClickListener(this);
			}
		}

		// The custom text must be restored before setChecked, because choosing index 6 parses it
		// in getMinute and an empty field would not parse; setting the text also fires the
		// watcher, which shows the save button, and setChecked(6, ...) then hides it again.
		if (getChecked() == 6)
		{
			mEditCustomTime.setText(String.valueOf(getCustom()));
		}
		// updateTimer is false here, so the stored choice is only shown and not sent back to the
		// subclass; if a timer is running, its live remaining time then replaces the full duration
		// that setChecked wrote.
		setChecked(getChecked(), false, false);
		if (isRun())
		{
			updateRemaining(getTimerMinute(), getTimerSecond());
		}

		VNotifier.getGlobalNotifier().addListener(this, DtNotifierTag.TAG_TIME_REDUCE, new IVNotifierListener()
		{

			@Override
			public void onNotify(int notifyId, Object data)
			{
				// Each tick rewrites the text; when the remaining time reaches 0:00,
				// updateRemaining moves the mark to index 0 without calling the subclass.
				updateRemaining(getTimerMinute(), getTimerSecond());
			}
		});
		VNotifier.getGlobalNotifier().addListener(this, DtNotifierTag.TAG_TIME_OUT, new IVNotifierListener()
		{

			@Override
			public void onNotify(int notifyId, Object data)
			{
				Toast.makeText(ADtTimingActivity.this, "定时已结束", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.timing;
	}

	@Override
	protected void onClick(View v, int viewId)
	{
		if (viewId == R.id.btn_title_left)
		{
			finish();
		}
		else if (viewId == R.id.btn_timing_item1)
		{
			// Taps pass true for both flags, so the subclass gets the new minutes and the keyboard
			// closes.
			setChecked(0, true, true);
		}
		else if (viewId == R.id.btn_timing_item2)
		{
			setChecked(1, true, true);
		}
		else if (viewId == R.id.btn_timing_item3)
		{
			setChecked(2, true, true);
		}
		else if (viewId == R.id.btn_timing_item4)
		{
			setChecked(3, true, true);
		}
		else if (viewId == R.id.btn_timing_item5)
		{
			setChecked(4, true, true);
		}
		else if (viewId == R.id.btn_timing_item6)
		{
			setChecked(5, true, true);
		}
		else if (viewId == R.id.btn_save_time)
		{
			setChecked(6, true, true);
		}
	}

	@Override
	protected void onDestroy()
	{
		VNotifier.getGlobalNotifier().removeListeners(this);
		super.onDestroy();
	}

	protected void setChecked(int checkedIndex, boolean updateTimer, boolean hiddenKeyboard)
	{
		// Reselecting the same preset does nothing, but index 6 always passes, so saving an edited
		// custom time is reported again.
		if (checkedIndex != mCheckedIndex || checkedIndex == 6)
		{
			if (mCheckedIndex != -1)
			{
				if (mCheckedIndex == 6)
				{
					mEditCustomTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				}
				else
				{
					mButtons[mCheckedIndex].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				}
			}
			mCheckedIndex = checkedIndex;
			if (mCheckedIndex != -1)
			{
				if (hiddenKeyboard)
				{
					VKeyboard.hiddenKeyBoard(this);
				}
				if (mCheckedIndex != 6)
				{
					// The save button was hidden while the custom time was marked; moving to a
					// preset brings it back if the field holds text.
					if (mEditCustomTime.getText().length() > 0)
					{
						mButtons[6].setVisibility(View.VISIBLE);
					}
					mButtons[mCheckedIndex].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_check, 0);
				}
				else
				{
					mButtons[6].setVisibility(View.GONE);
					mEditCustomTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_check, 0);
				}
				if (mCheckedIndex == 0)
				{
					mTxtRemaining.setText("当前没有定时");
				}
				else
				{
					// A new choice shows its full duration; for example, index 4 shows 60 minutes
					// and 0 seconds.
					int checkedMinute = getMinute(mCheckedIndex);
					updateRemaining(checkedMinute, 0);
				}
				if (updateTimer)
				{
					onBtnCheckClick(checkedIndex, getMinute(mCheckedIndex));
				}
			}
		}
	}

	private int getMinute(int checkedIndex)
	{
		switch (checkedIndex)
		{
		case 0:
			return 0;
		case 1:
			return 10;
		case 2:
			return 20;
		case 3:
			return 30;
		case 4:
			return 60;
		case 5:
			return 90;
		case 6:
			return Integer.parseInt(mEditCustomTime.getText().toString());
		}
		// Indices outside 0-6 yield -1.
		return -1;
	}

	protected void updateRemaining(int minute, int second)
	{
		// Zero time left means no timer, so the mark moves to index 0; setChecked(0, ...) never
		// calls back here, so this cannot loop.
		if (minute == 0 && second == 0)
		{
			setChecked(0, false, false);
		}
		else
		{
			// Zero parts are left out and seconds under 10 get a leading zero: (2, 5) builds "2分钟"
			// and "05秒", while (0, 45) gives only the seconds part.
			String ms = "";
			String ss = "";
			if (minute != 0)
			{
				ms = minute + "分钟";
			}
			if (second != 0)
			{
				if (second < 10)
				{
					ss = "0" + second + "秒";
				}
				else
				{
					ss = second + "秒";
				}
			}
			mTxtRemaining.setText(ms + ss + "后将停止播放");
		}
	}

	/**
	 * Receives the chosen index and its minutes: 0 for index 0, and the parsed field value for
	 * index 6.
	 */
	protected abstract void onBtnCheckClick(int checkedIndex, int checkedMinute);

	protected abstract int getChecked();

	protected abstract boolean isRun();

	protected abstract int getTimerMinute();

	protected abstract int getTimerSecond();

	protected abstract long getCustom();
}
