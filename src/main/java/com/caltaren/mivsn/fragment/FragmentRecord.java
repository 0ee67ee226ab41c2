/*
 * Binds a SeekBar to the music stream volume. onActivityCreated copies the stream's maximum and
 * current index from AudioManager into the bar, and SeekBarListener writes user drags back to the
 * stream.
 */
package com.caltaren.mivsn.fragment;

import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.MainActivity;

public class FragmentRecord extends Fragment implements View.OnClickListener {
    private MainActivity mainActivity;//MainActivity
    private SeekBar SeekBar1;
    private AudioManager audioManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.frament_record, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        mainActivity = (MainActivity) getActivity();
        SeekBar1 = (SeekBar)getView().findViewById(R.id.sb_detail_play_progress);
        audioManager = (AudioManager)getActivity().getSystemService(getActivity().AUDIO_SERVICE);
//系统最大音量
        int max = audioManager.getStreamMaxVolume(audioManager.STREAM_MUSIC);
//系统当前音量
        int current = audioManager.getStreamVolume(audioManager.STREAM_MUSIC);
        SeekBar1.setMax(max);//设置最大音量
        SeekBar1.setProgress(current);//设置进度条为系统当前音量
//添加拖动进度条监听
        SeekBar1.setOnSeekBarChangeListener(new SeekBarListener());
        super.onActivityCreated(savedInstanceState);
    }
    /**
     * Only onProgressChanged acts; the touch start and stop callbacks are empty.
     */
    class SeekBarListener implements SeekBar.OnSeekBarChangeListener
    {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
//fromUser 判断是用户改变的滑块还是程序设置
            if(fromUser)
            {
                // The bar's max equals the stream's maximum index, so progress maps to volume one
                // to one. For example, on a stream with max 15, position 7 sets index 7. Flag 0
                // changes the volume without showing the system volume panel.
                int value = seekBar.getProgress();
//设置系统音量
//最后一参数是可选标志，此处使用0
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
            }
        }
    }

    @Override
    public void onClick(View arg0) {

    }
}
