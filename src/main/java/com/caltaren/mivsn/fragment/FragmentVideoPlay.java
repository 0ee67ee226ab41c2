/*
 * Shows a drag-reorderable grid of sound clips kept in the app's private files directory and plays
 * a tapped clip with a MediaPlayer, moving a progress bar from a timer. On first use copyfile
 * extracts the listed raw resources into files/sound as .mp3 files and records that in the
 * "records" preferences. getFile then builds the grid items either from a JSON array in
 * files/temp/temp.txt or from the mp3 names in files/sound. This setup runs only when the
 * "private_ok" preferences hold 1, and the lifecycle callbacks stop and release the player.
 */
package com.caltaren.mivsn.fragment;

import android.app.Service;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.dragGridView.DragReorderGridView;
import com.caltaren.mivsn.dragGridView.DragReorderListener;
import com.caltaren.mivsn.dragGridView.Item;
import com.caltaren.mivsn.dragGridView.MyAdapter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

public class FragmentVideoPlay extends Fragment {
    View view;
    /**
     * Created only when the preference check in onActivityCreated passes and otherwise stays null;
     * the null checks in the lifecycle methods depend on that.
     */
    MediaPlayer player = null;
    private MyAdapter mDragAdapter;
    private ArrayList<Item> mItems;
    private DragReorderGridView mDragGridView;
    private ProgressBar pargressBar;
    /**
     * True while a clip is playing; cleared by pause, by the completion listener, by onPause and
     * when a different label is tapped.
     */
    private boolean isPlay = false;
    private boolean isfirst = false;
    private MainActivity mainActivity;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * While true, the timer task skips its progress update.
     */
    private boolean isChanging = false;
    private String filename;//项的Label名字
    String path;//存放音频的路径
    String Temp = null;//判断是否是同一首歌曲完成，如果是同一首歌曲完成则可以继续播放，如果不是同一首歌曲完成，则需要暂停播放，重新获取最新的歌曲播放路径

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragmentvideoplay, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        // Everything below is skipped unless this preference holds 1; the default -1 covers a
        // missing key and leaves the player, the grid and the adapter null.
        SharedPreferences settings = mainActivity.getSharedPreferences("private_ok", 0);
        if (settings != null) {
            int searchCityOK = settings.getInt("private_ok_set", -1);
            if (searchCityOK == 1) {
                if (player == null) player = new MediaPlayer();
                pargressBar = (ProgressBar) getView().findViewById(R.id.progressBar1);
                mDragGridView = (DragReorderGridView) getView().findViewById(R.id.dragGridView);
                // initData runs first so the sound folder exists when getFile lists it; getFile
                // fills mItems, which the adapter then wraps.
                initData();
                getFile();
                mDragAdapter = new MyAdapter(mItems, mainActivity);
                mDragGridView.setAdapter(mDragAdapter);
                mDragGridView.setDragReorderListener(R.id.item_delete,
                        mDragReorderListener);
                // The empty view is added to the grid's parent and starts as GONE; setEmptyView
                // lets the grid show it when the adapter has no items, for example after every
                // clip has been deleted.
                TextView emptyTextView = new TextView(mainActivity);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                emptyTextView.setLayoutParams(params);
                emptyTextView.setText("从本地音频加入");
                emptyTextView.setGravity(Gravity.CENTER);
                emptyTextView.setTextSize((float) 22.0);
                emptyTextView.setPadding(15, 15, 15, 15);
                emptyTextView.setVisibility(View.GONE);

                ((ViewGroup) mDragGridView.getParent()).addView(emptyTextView);
                mDragGridView.setEmptyView(emptyTextView);
            }
        }

    }

    private String getFilePath() {
        return mainActivity.getFilesDir().getPath();
    }

    /**
     * Copies the bundled clips when the "record" flag is absent (read as the empty default), or
     * when the flag exists but the sound folder no longer exists.
     */
    public void initData() {
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("records", mainActivity.MODE_PRIVATE);
        String records = sharedPreferences.getString("record", "");
        if (records.equals("")) {
            copyfile();
        } else {
            String filepathtemp = getFilePath() + "/sound";
            File file3 = new File(filepathtemp);
            if (!file3.exists()) {
                copyfile();
            }
        }
    }

    /**
     * 将系统音频添加到内存（data）/包名/Files 文件夹内的sound文件夹内
     */
    public void copyfile() {
        String filepath = getFilePath() + "/sound";
        // Walks the public fields of the generated R.raw class by reflection, so each raw resource
        // is visited once, by its field name.
        Class<com.caltaren.mivsn.R.raw> c = R.raw.class;
        Field[] t = c.getFields();
        String str = null;
        // Only clips whose display name is in this 19-entry list are copied; a mapped name outside
        // it, such as 打碎玻璃, is resolved but never written.
        String[] a = {"么么哒", "乌鸦飞过", "亲嘴", "亲嘴2", "多人笑声", "小黄人笑声", "尴尬咚呛声", "搞笑1", "搞笑2", "搞笑3", "曾小贤笑声", "机枪扫射"
                , "欢呼掌声", "短笑", "群众笑声", "贱笑声音", "轻微掌声", "赌神出场", "鄙视特效"};
        for (Field currentField : t) {
            try {
                String aString = currentField.getName().toString();
                // Turns the field name back into the raw resource id that is opened for the copy
                // below.
                int id = getResources().getIdentifier(currentField.getName(), "raw", mainActivity.getPackageName());
                // allapps is skipped before any name mapping.
                if (aString.equals("allapps")) {
                    continue;
                }
                // Maps the resource field name to the display name that becomes the file name and
                // later the grid label; str is not reset per field, so when no branch matches it
                // keeps the previous field's value.
                if (aString.equals("dsbl")) {
                    str = "打碎玻璃";
                }
                if (aString.equals("zscc")) {
                    str = "赌神出场";
                }
                if (aString.equals("jxsy")) {
                    str = "贱笑声音";
                }
                if (aString.equals("mmd")) {
                    str = "么么哒";
                }
                if (aString.equals("qz")) {
                    str = "亲嘴";
                }
                if (aString.equals("qzxs")) {
                    str = "群众笑声";
                }
                if (aString.equals("bqtx")) {
                    str = "版权特效";
                }
                if (aString.equals("bstx")) {
                    str = "鄙视特效";
                }
                if (aString.equals("zxxxs")) {
                    str = "曾小贤笑声";
                }
                if (aString.equals("cdtx")) {
                    str = "搓碟特效";
                }
                if (aString.equals("dss")) {
                    str = "倒数声10";
                }
                if (aString.equals("duanxiao")) {
                    str = "短笑";
                }
                if (aString.equals("drxs")) {
                    str = "多人笑声";
                }
                if (aString.equals("fqs01")) {
                    str = "风趣声01";
                }
                if (aString.equals("fqs02")) {
                    str = "风趣声02";
                }
                if (aString.equals("fqs03")) {
                    str = "风趣声03";
                }
                if (aString.equals("fkst")) {
                    str = "疯狂石头";
                }
                if (aString.equals("ggdqs")) {
                    str = "尴尬咚呛声";
                }
                if (aString.equals("gx01")) {
                    str = "搞笑1";
                }
                if (aString.equals("gx02")) {
                    str = "搞笑2";
                }
                if (aString.equals("gx03")) {
                    str = "搞笑3";
                }
                if (aString.equals("hlly")) {
                    str = "哈利路亚";
                }
                if (aString.equals("hhs01")) {
                    str = "欢呼声01";
                }
                if (aString.equals("hhs02")) {
                    str = "欢呼声02";
                }
                if (aString.equals("hhzs")) {
                    str = "欢呼掌声";
                }
                if (aString.equals("hktx")) {
                    str = "欢快特效";
                }
                if (aString.equals("jqss")) {
                    str = "机枪扫射";
                }
                if (aString.equals("jlzs")) {
                    str = "激烈掌声";
                }
                if (aString.equals("jcqm")) {
                    str = "急促敲门";
                }
                if (aString.equals("jjtx")) {
                    str = "急救特效";
                }
                if (aString.equals("kts01")) {
                    str = "卡通01";
                }
                if (aString.equals("kts02")) {
                    str = "卡通02";
                }
                if (aString.equals("kts03")) {
                    str = "卡通03";
                }
                if (aString.equals("qz2")) {
                    str = "亲嘴2";
                }
                if (aString.equals("qwzs")) {
                    str = "轻微掌声";
                }
                if (aString.equals("sjrx")) {
                    str = "神经热线";
                }
                if (aString.equals("sytx")) {
                    str = "使用特效";
                }
                if (aString.equals("wyfg")) {
                    str = "乌鸦飞过";
                }
                if (aString.equals("xhrxs")) {
                    str = "小黄人笑声";
                }
                if (aString.equals("xtsy")) {
                    str = "心跳声音";
                }
                if (aString.equals("xyxs")) {
                    str = "星爷笑声";
                }
                if (aString.equals("yhdd")) {
                    str = "要厚道点";
                }
                if (aString.equals("ymfq4")) {
                    str = "幽默风趣4";
                }
                // a[i] == str compares references; it matches because both sides are string
                // literals, which Java interns to one object per value.
                for (int i = 0; i < 19; i++) {
                    if (a[i] == str) {
                        String defaultfile = filepath + "/" + str + ".mp3";
                        // Creates the sound folder the first time it is needed; mkdir creates only
                        // that last level, under the files directory.
                        File file = new File(filepath);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        File file2 = new File(defaultfile);
                        // Existing files are left untouched, so running copyfile again only fills
                        // in missing clips.
                        if (!file2.exists()) {
                            // try-with-resources closes both streams even when the copy throws.
                            try (BufferedInputStream bis = new BufferedInputStream(getResources().openRawResource(id));
                                 BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(defaultfile))) {

                                byte[] buffer = new byte[1024];
                                int len = 0;
                                // Copies in 1 KB chunks; read returns -1 at the end of the stream,
                                // which ends the loop.
                                while ((len = bis.read(buffer)) > 0) {
                                    bos.write(buffer, 0, len);
                                }
                                bos.flush();
                            }
                        }
                    }
                }
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
        // The flag is written after the loop even if some copies failed; after this, initData
        // copies again only if the sound folder disappears.
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("records", mainActivity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("record", "1").commit();
    }

    /**
     * 获取内置的音频路径
     */
    public void getFile() {
        // mItems is replaced on each call, so the items come from one source: the saved JSON list
        // if temp.txt exists, otherwise the folder listing.
        mItems = new ArrayList<Item>();
        // Ends in a slash because onItemClicked appends the label and ".mp3" directly.
        path = getFilePath() + "/sound/";
        String jsonPath = getFilePath() + "/temp/temp.txt";
        File jsonFile = new File(jsonPath);
        if (jsonFile.exists()) {
            try {
                FileInputStream fis = new FileInputStream(jsonFile);
                InputStreamReader in = new InputStreamReader(fis);
                BufferedReader br = new BufferedReader(in);
                //解析json
                String line = null;
                String jsonLine = "";
                // Only the last line read is kept, so the JSON array has to sit on the file's
                // final line.
                while ((line = br.readLine()) != null) {
                    jsonLine = line;
                }
                br.close();
                // Each array element becomes a clip label; a parse or read failure is swallowed by
                // the empty catch, leaving mItems with only what was added before the failure.
                JSONArray jsonArray = new JSONArray(jsonLine);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Item item = new Item();
                        item.setLabel(jsonArray.getString(i));
                        item.setIcon(0);
                        item.setRemovable(true);
                        mItems.add(item);
                    }
                }
            } catch (Exception e) {

            }

        } else {
            File localFile = new File(path);
            // listFiles returns null when the folder is missing or unreadable, which leaves the
            // list empty.
            File[] arrayOfFile = localFile.listFiles();
            if (arrayOfFile != null) {
                for (int i = 0; i < arrayOfFile.length; i++) {
                    if (arrayOfFile[i].isDirectory()) {
                        continue;
                    } else {
                        String filename = arrayOfFile[i].getName();
                        // The check ignores case and surrounding spaces, so "Clip.MP3" is
                        // accepted.
                        if (filename.trim().toLowerCase().endsWith("mp3")) {
                            // Cuts at the last dot: "a.b.mp3" gives the label "a.b".
                            String soundName = filename.substring(0, filename.lastIndexOf("."));
                            Item item = new Item();
                            item.setLabel(soundName);
                            item.setIcon(0);
                            item.setRemovable(true);
                            mItems.add(item);
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels the progress timer so no further ticks are scheduled, then stops and releases the
     * player; setting player to null turns repeat calls into no-ops.
     */
    protected void onDestory() {
        if (player != null) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        // The player is released before the framework's own teardown in super.onDestroy.
        onDestory();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops rather than pauses and clears isPlay, so the next tap goes through reset and
        // prepare and starts the clip again.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
                isPlay = false;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            if (!player.isPlaying()) {
                player.stop();
            }
        }
    }

    /**
     * Handles message 0, posted by onEditAction, by refreshing the adapter from mItems; it returns
     * early while the adapter does not exist yet.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (mDragAdapter == null) {
                        return;
                    }
                    mDragAdapter.updateAapater(mItems);
                    break;
            }
        }
    };
    private DragReorderListener mDragReorderListener = new DragReorderListener() {
        @Override
        public void onReorder(int fromPosition, int toPosition) {
            ((MyAdapter) mDragGridView.getAdapter()).reorder(fromPosition,
                    toPosition);
        }

        @Override
        public void onItemLongClicked(int position) {
            Vibrator vibrator = (Vibrator) mainActivity
                    .getSystemService(Service.VIBRATOR_SERVICE);
            // A 50 ms vibration as feedback for the long press.
            vibrator.vibrate(50);
        }

        @Override
        public void onDragEnded() {

        }

        @Override
        public void onItemClicked(int position) {
            // The label is taken by position in mItems. If it differs from the last tapped label
            // (compared by reference), the play state is cleared so the new clip is loaded instead
            // of the current one being paused.
            filename = mItems.get(position).getLabel();
            if (Temp != null) {
                if (Temp != filename) {
                    isPlay = false;
                    isfirst = false;
                }
            }
            Temp = filename;
            // Path is the folder plus the label plus ".mp3", matching how copyfile and getFile
            // name clips; if the file is missing, the tap does nothing.
            String direct = path + filename + ".mp3";
            File localFile = new File(direct);
            if (localFile.exists()) {
                // Not playing: load and start from the beginning. Playing the same clip: pause. A
                // paused clip is therefore restarted on the next tap, not resumed.
                if (player != null && !isPlay) {
                    if (!isfirst) {
                        // reset returns the player to its idle state so setDataSource can be
                        // called again after an earlier clip.
                        player.reset();
                        try {
                            player.setDataSource(localFile.getAbsolutePath());
                            player.prepare();
                        } catch (IllegalArgumentException e1) {
                            e1.printStackTrace();
                            return;
                        } catch (IllegalStateException e1) {
                            e1.printStackTrace();
                            return;
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            return;
                        }
                        // The bar's range is the clip length in milliseconds, the same unit that
                        // getCurrentPosition reports.
                        pargressBar.setMax(player.getDuration());
                        player.start();
                        isPlay = true;
                        // Cancels the timer left from an earlier clip so that only one task
                        // updates the bar.
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        mTimer = new Timer();
                        mTimerTask = new TimerTask() {
                            @Override
                            public void run() {
                                if (isChanging == true) {
                                    return;
                                }
                                // Runs on the timer's thread every 10 ms and sets the bar to the
                                // player's current position.
                                pargressBar.setProgress(player.getCurrentPosition());
                            }
                        };

                        // Completion only clears isPlay; the timer keeps running, and the next tap
                        // reloads the clip.
                        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                isPlay = false;
                            }
                        });
                        // First run immediately, then every 10 ms.
                        mTimer.schedule(mTimerTask, 0, 10);
                        isfirst = false;
                    }
                } else if (isPlay == true) {
                    player.pause();
                    isPlay = false;
                }
            }
        }

        @Override
        public void onEditAction(final int position) {
            // Removes the item through the adapter, then posts message 0 so the handler refreshes
            // the adapter from mItems.
            mDragAdapter.removeItem(position);
            mHandler.sendEmptyMessage(0);
        }

    };
}
