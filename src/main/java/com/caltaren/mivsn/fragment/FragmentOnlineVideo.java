/*
 * Shows a searchable list of sound files offered by a remote server and lets the user play,
 * download or share each one. After onActivityCreated passes a stored preference check,
 * fetchSoundList reads an XML listing on a worker thread. parseSoundListXml turns that listing
 * into the onlineSounds JSON array and posts message 2, and mHandler then builds the adapter from
 * getData(). Search input sets input_info, and getData rebuilds listItem from it; UPDATE_ADAPTER
 * pushes listItem to the adapter. The adapter calls back into ListenListener, DownloadListener and
 * ShareListener. ListenListener plays from the Onlinesound folder, downloading there first when
 * needed, while DownloadListener saves into LocalSound and records the name in preferences. One
 * MediaPlayer is shared by all playback, paused and resumed with the fragment and released in
 * onDestroy.
 */
package com.caltaren.mivsn.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.constants.Config;
import com.caltaren.mivsn.activity.BaseActivity;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.adapter.OnlineRecordAdapter;
import com.caltaren.mivsn.entity.OnlineEntity;
import com.caltaren.mivsn.util.DownLoadManager;
import com.caltaren.mivsn.widget.CustomProgressBar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class FragmentOnlineVideo extends Fragment implements View.OnClickListener,OnlineRecordAdapter.onDownloadListener,
        OnlineRecordAdapter.onListenListener,OnlineRecordAdapter.onShareListener{
    /**
     * Cached for the fragment's lifetime, so the layout is inflated once and reused when the view
     * is recreated.
     */
    private View rootView;
    private MainActivity mainActivity;//MainActivity
    private ListView lv;
    EditText edtxt;
    private OnlineRecordAdapter mAdapter;
    OnlineEntity entity;//OnlineEntity类的对象
    ArrayList<OnlineEntity> listItem;
    /**
     * Created in onActivityCreated and set to null in onDestroy; playMedia and onResume do nothing
     * while it is null.
     */
    MediaPlayer player = null;// 用于（多媒体）播放音视频文件
    /**
     * Set only when onPause actually paused playing audio, so onResume restarts only playback the
     * pause interrupted.
     */
    private boolean resumeAfterPause = false;
    ImageView imgV;
    /**
     * Filter text for getData; the empty string matches every file name.
     */
    String input_info = "";//输入框的内容
    /**
     * Stays null until the first parse, so getData returns an empty list before the listing
     * arrives.
     */
    private JSONArray onlineSounds=null;
    /**
     * Row index from the latest DownloadListener call, -1 before any. It indexes listItem in
     * DownloadListener and sets the adapter selection after playback or a failed listen.
     */
    private int Currenpostion = -1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the first call inflates; later calls return the same tree once it is detached from
        // its old parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragmentonlinevideo, container, false);

        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        SharedPreferences sp = mainActivity.getSharedPreferences("private_ok", Context.MODE_PRIVATE);
        // A missing key reads as -1, so setup continues only when the stored value is exactly 1.
        // Otherwise no views, listeners, player or fetch are set up.
        if(sp == null||sp.getInt("private_ok_set", -1)!=1){//未通过安全验证
            return;
        }
        // A player kept from an earlier run of this method is reused rather than replaced.
        if (player == null) player = new MediaPlayer();
        lv =(ListView)getView().findViewById(R.id.list_video);
        edtxt = (EditText)getView().findViewById(R.id.edtSerach);
        imgV = (ImageView)getView().findViewById(R.id.Imghome);
        lv.setDivider(new ColorDrawable(Color.GRAY));
        lv.setDividerHeight(1);

        // Listeners need the views found above. fetchSoundList then starts the fetch whose result
        // builds the adapter through message 2.
        initData();
        fetchSoundList();

    }
    /**
     * Search box wiring. The clear button shows only while there is text. Clearing or pressing
     * search rebuilds listItem from onlineSounds, filtered by the new text.
     */
    private void initData() {

        //获取edittext的值
        edtxt.addTextChangedListener(new TextWatcher() {
            @Override//在编辑框的输入发生作用时调用
            public void onTextChanged(CharSequence chars, int arg1, int arg2,
                                      int arg3) {
            }

            @Override//在用户输入之前调用
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override//在用户完成输入之后调用
            public void afterTextChanged(Editable s) {
                // imgV is the clear button, so it is hidden exactly while the box is empty.
                if (s.length() == 0) {
                    imgV.setVisibility(View.GONE);
                } else {
                    imgV.setVisibility(View.VISIBLE);
                }

            }

        });
        //在输入框获得焦点的时候设置编辑状态
        edtxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtxt.setCursorVisible(true);
                } else {
                    edtxt.setCursorVisible(false);
                }
            }
        });

        //清空输入框的按钮监听
        imgV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged, which hides this button, and
                // leaves input_info empty so getData returns the whole list.
                edtxt.setText("");//清空输入框
                if(listItem!=null)
                {
                    listItem.clear();
                }
                if(edtxt.getText()!=null)
                {
                    input_info = edtxt.getText().toString();
                    // getData always returns a new list, never null, so the message is always
                    // sent; the handler ignores it until the adapter exists.
                    if(getData()!=null)
                    {//发送消息通知适配器更新
                        mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                    }
                }

            }
        });
        //点击键盘的回车按钮监听
        edtxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key rebuilds the list; other editor actions fall through
                // untouched.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    if(listItem!=null)
                    {
                        listItem.clear();
                    }
                    if(edtxt.getText()!=null)
                    {
                        input_info = edtxt.getText().toString();
                        if(getData()!=null)
                        {
                            mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                        }
                    }
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v
                            .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                v.getApplicationWindowToken(), 0);
                    }
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });

    }
    /**
     * Runs the request off the main thread. Only a 200 response is parsed; any other code or any
     * exception leaves onlineSounds as it was, and message 2 is never sent, so no adapter is
     * built.
     */
    public void fetchSoundList() {
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        URL url = new URL(Config.host("http://files.example/checkfile.php"));
                        HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                        try {
                            conn.setRequestMethod("GET");
                            // Connecting and reading each give up after 5000 ms, which ends the
                            // attempt through the outer catch.
                            conn.setConnectTimeout(5000);
                            conn.setReadTimeout(5000);
                            int code = conn.getResponseCode();
                            if(code==200){
                                InputStream inputStream = conn.getInputStream();
                                try {
                                    parseSoundListXml(inputStream);
                                } finally {
                                    // The nested finally blocks close the stream before the
                                    // connection is disconnected, even when parsing throws.
                                    inputStream.close();
                                }
                            }
                        } finally {
                            conn.disconnect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();

    }
    /**
     * Each file element carries filename, filesize and filetime children, and each closing file
     * tag appends one JSON object to onlineSounds. onlineSounds is replaced by a new empty array
     * first. One bean is reused for every entry, so a child missing from one entry keeps the
     * previous entry's value.
     */
    private void parseSoundListXml(InputStream inputStream) {
        XmlPullParser parser = Xml.newPullParser();//获得一个xml解析器
        OnlineEntity bean = new OnlineEntity();//创建一个OnlineEntity对象
        // Replaced before parsing begins. If parsing later throws, the array keeps the entries
        // read so far and message 2 is not sent.
        onlineSounds = new JSONArray();//创建数组
        try {
            parser.setInput(inputStream, "utf-8");

            int type = parser.getEventType();//获得事件类型(事件类型：开标签，tag文本，闭标签，结束文档)
            while (type != XmlPullParser.END_DOCUMENT) {
                //判断为什么类型，做相应的操作
                switch (type) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        //获得xml中开标签的名字
                        if ("root".equals(parser.getName())) {
                        } else if ("file".equals(parser.getName())) {

                        } else if ("filename".equals(parser.getName())) {
                            // nextText reads the element's text and moves past its end tag. A
                            // filesize text that is not an integer throws and ends the whole parse
                            // through the catch below.
                            bean.setfileName(parser.nextText());

                        } else if ("filesize".equals(parser.getName())) {
                            //获得标签内的文本
                            bean.setfilesize(Integer.parseInt(parser.nextText()));
                        }else if ("filetime".equals(parser.getName())) {
                            bean.setfiletime(parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Only a closing file tag emits an entry, so an entry's values are
                        // whatever the bean holds at that moment.
                        if ("file".equals(parser.getName()))
                        {
                            JSONObject object = new JSONObject();
                            // needsDownload is false when LocalSound already holds a file with the
                            // same base name (the text before the last dot), e.g. "song.mp3" against
                            // "song.wav". A name with no dot keeps the previous bean's
                            // needsDownload.
                            int i = bean.fileName.lastIndexOf(".");
                            if (i > -1 && i < bean.fileName.length()) {
                                String s = bean.fileName.substring(0, i);
                                if(isInLocalSound(s)){
                                    bean.setNeedsDownload(false);
                                }
                                else
                                {
                                    bean.setNeedsDownload(true);
                                }
                            }
                            // The values are copied into the object as they are now, so later
                            // changes to the reused bean do not alter entries already stored.
                            object.put("filename", bean.getfileName());
                            object.put("filesize", bean.getfilesize());
                            object.put("filetime", bean.getfiletime());
                            object.put("needsDownload",bean.getNeedsDownload());
                            onlineSounds.put(object);
                        }
                        break;
                }
                //循环读取下一个事件
                type = parser.next();
            }
            //发送消息通知创建适配器
            mHandler.sendEmptyMessage(2);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Message 1 refreshes an existing adapter; message 2 builds a new one.
     */
    private static final int UPDATE_ADAPTER = 1; //定义标志码，当接收到此消息的时候，进行对 适配器的更新操作

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // UPDATE_ADAPTER is dropped until message 2 has created the adapter. Message 2 creates
            // a new adapter each time and registers this fragment for all three adapter callbacks.
            switch(msg.what) {
                case UPDATE_ADAPTER:
                    //更新适配器的方法
                    if (mAdapter == null) {
                        return;
                    }
                    mAdapter.updateAapater(listItem);
                    break;
                case 2:
                    // getData reads the current input_info, so a list rebuilt after a refetch
                    // keeps any active search filter.
                    mAdapter = new OnlineRecordAdapter(mainActivity,getData());//传入数据和MainActivity对象
                    lv.setAdapter(mAdapter);
                    mAdapter.setListenListener(FragmentOnlineVideo.this);
                    mAdapter.setDownloadListener(FragmentOnlineVideo.this);
                    mAdapter.setShareListener(FragmentOnlineVideo.this);
                    break;
            }
        }

    };
    private String getFilePath()
    {
        // The app's internal files directory; downloads go to its Onlinesound and LocalSound
        // subfolders.
        return mainActivity.getFilesDir().getPath();//APP路径
    }
    /**
     * Canonical paths resolve ".." segments before comparing. For example, dir "/d" with name
     * "a/b.mp3" gives "/d/a/b.mp3", which starts with "/d/" and passes, while "../x" gives "/x"
     * and fails. A name that resolves to the directory itself also fails, because it lacks the
     * trailing separator.
     */
    private static boolean staysInside(String dir, String name)
    {
        if (name == null || name.length() == 0) {
            return false;
        }
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(dir, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
    /**
     * Downloads into Onlinesound on a worker thread and plays the file when down2sd returns 1. Any
     * other result ends the attempt silently.
     */
    public  void start_thread(final OnlineEntity bean) //启动线程
    {
        new Thread(new Runnable() {
            public void run()
            {
                // Names that would resolve outside Onlinesound are never requested.
                if (!staysInside(getFilePath()+"/Onlinesound", bean.fileName)) {
                    return;
                }
                String path = Config.host("http://files.example/soundfile/")+bean.fileName;
                //创建DownLoadManager对象
                DownLoadManager downLoadManager = new DownLoadManager(path);
                //调用down2sd方法，下载文件
                /**
                 * getFilePath() 下载到本地的路径
                 * bean.fileName 文件名称
                 */
                int result = downLoadManager.down2sd(getFilePath()+"/Onlinesound/",bean.fileName, downLoadManager.new downhandler(){
                    @Override
                    public void setSize(int counter, int size) {
                    }
                });

                //switch判断是否下载成功
                switch(result){
                    case 1:
                        String strr = getFilePath()+"/Onlinesound";
                        // Playback starts from this worker thread once the download has finished.
                        playMedia(strr+"/"+bean.fileName);
                        break;
                }
            }
        }).start();
    }
    /**
     * reset returns the shared player to idle, so a new file can be loaded even while another is
     * playing. An IOException from loading or preparing is printed, and nothing plays.
     */
    public void playMedia(String path)
    {
        if(player == null){
            return;}
        player.reset();
        try {
            player.setDataSource(path);
            player.prepare();// 准备播放文件
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(player!=null&&player.isPlaying())
                    {
                        player.release();
                        player.stop();
                        player=null;
                    }
                    // When playback ends, the adapter selection is set to the last downloaded row
                    // index and the list is refreshed.
                    mAdapter.setSelectedPosition(Currenpostion);
                    mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                }
            });
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.start();// 准备完毕,开始播放
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy()
    {
        // Stops only if playing, then releases and nulls the player, so later playMedia and
        // onResume calls do nothing.
        if(player!=null)
        {
            if(player.isPlaying())player.stop();
            player.release();
            player=null;
        }
        super.onDestroy();
    }
    @Override
    public void onPause()
    {
        // resumeAfterPause remembers that this pause, not the user, stopped playback.
        if(player!=null&&player.isPlaying())
        {
            player.pause();
            resumeAfterPause = true;
        }
        super.onPause();
    }
    @Override
    public void onResume()
    {
        if(player!=null&&resumeAfterPause)
        {
            player.start();
        }
        // Cleared on every resume, so a stale flag cannot restart playback on a later resume.
        resumeAfterPause = false;
        super.onResume();
    }

    @Override
    public void onClick(View arg0) {

    }

    /**
     * Compares str with the names of files in LocalSound after cutting each at its last dot. For
     * example, "song.mp3" yields "song". Files without a dot are never matched, and a missing
     * folder makes listFiles return null, which gives false.
     */
    public boolean isInLocalSound(String str) {
        boolean found = false;
        // Keys are only file indexes; the lookup uses containsValue alone.
        Map<Integer,String> map = new HashMap<Integer, String>();
        String s_path = getFilePath()+"/LocalSound";
        File dir = null;
        dir = new File(s_path);
        File[] files = dir.listFiles();
        if (files != null)
        for (int i = 0; i < files.length; i++) {
            String s = (files[i]).getName();
            int j = s.lastIndexOf(".");
            if (j > -1 && j < s.length()) {
                s = s.substring(0, j);//去除后缀
                map.put(i, s);
            }
        }
        if (map.containsValue(str)) {
            found = true;
        }
        return found;
    }

    /**
     * 返回一个筛选过关键词的集合
     * @return ArrayList<OnlineEntity>
     */
    private ArrayList<OnlineEntity> getData() {
        // Rebuilds listItem on every call. It keeps entries whose filename contains input_info; an
        // empty input_info matches every entry. onlineSounds is re-parsed from its string form, so
        // the loop reads its own copy.
        listItem = new ArrayList<OnlineEntity>();//初始化
        if(onlineSounds != null){
            try {
                JSONArray jsonArray = new JSONArray(onlineSounds.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    String s = jsonObject.get("filename").toString();
                    // The match is a case-sensitive substring test, so "Song" does not match
                    // "song.mp3".
                    if(s.contains(input_info))
                    {
                        entity = new OnlineEntity();//初始化创建一个对象
                        entity.fileName = jsonObject.get("filename").toString();
                        // The cast relies on parseSoundListXml having stored a boolean under
                        // "needsDownload".
                        entity.needsDownload = (boolean)jsonObject.get("needsDownload");
                        // The parser stored filesize as an int; reading its string form gives the
                        // same number.
                        entity.filesize = Integer.parseInt(jsonObject.get("filesize").toString());
                        int index = entity.fileName.lastIndexOf(".");//去除后缀
                        String name = null;
                        // name stays null when the file name has no dot, and DownloadListener
                        // stores info.name into preferences as it is.
                        if (index > -1 && index < entity.fileName.length()) {
                            name = entity.fileName.substring(0, index);
                            entity.name = name;//用于本地存储的字符串
                        }
                        listItem.add(entity);
                    }

                }
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listItem;
    }
    @Override
    public void ListenListener(OnlineEntity position) {
        mHandler.sendEmptyMessage(UPDATE_ADAPTER);
        String strr = getFilePath()+"/Onlinesound"+"/"+position.fileName;
        File f = new File(strr);
        // 判断本地是否有文件
        if (f.exists()) {
            playMedia(strr);//播放音频
        } else {
            if (checkNetWorkInfo())//网络可用,下载
            {
                start_thread(position);
            }
            else
            {
                // Without a network, the selection goes back to the last downloaded row and the
                // list is refreshed.
                mAdapter.setSelectedPosition(Currenpostion);
                mHandler.sendEmptyMessage(UPDATE_ADAPTER);
            }
        }
    }
    /** 分享: the sound's address, through the system's share sheet. */
    @Override
    public void ShareListener(OnlineEntity entity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, Config.host("http://files.example/soundfile/") + entity.fileName);
        startActivity(Intent.createChooser(share, "分享"));
    }
    /**
     * Shows a short toast when no network is available, so callers need only test the result.
     */
    private boolean checkNetWorkInfo() {
        boolean isNetWorkAvalible = BaseActivity.isNetworkAvalible(mainActivity);
        if (!isNetWorkAvalible) {
            Toast.makeText(mainActivity, "检测到你还没开启网络，请开启", Toast.LENGTH_SHORT).show();
            return false;
        }else{
            return true;
        }
    }
    /**
     * Saves the file into LocalSound behind a progress dialog and updates the row's needsDownload.
     * The position is the row index in listItem, and the else branches read the row through it.
     */
    @Override
    public void DownloadListener(final OnlineEntity info,int position) {
        final SharedPreferences sp = mainActivity.getSharedPreferences("HARDWARE_PARAMETERS_name", Context.MODE_PRIVATE);
        // The "main" JSON array string is read once here, defaulting to "[]". A successful
        // download appends to this snapshot, not to whatever the preferences hold when it
        // finishes.
        final String main = sp.getString("main", "[]");

        String strr = getFilePath()+"/LocalSound";
        File f = new File(strr+"/"+info.fileName);
        // Recorded before any check, so both else branches and the playback-completion handler use
        // this row.
        Currenpostion = position;
        if(!f.exists())//判断文件是否存在
        {
            // Needs a name that stays inside LocalSound and a live network. If either check fails,
            // the row is marked as needing download again.
            if(staysInside(strr, info.fileName) && checkNetWorkInfo())
            {
                //开始下载
                final Dialog dialog = new Dialog(mainActivity, R.style.MyDialogStyleBottom);
                dialog.setContentView(R.layout.dialog_download_video_processbar);
                final CustomProgressBar progressBar = (CustomProgressBar) dialog.findViewById(R.id.dialog_progressBar_download);
                dialog.show();

                final String path = Config.host("http://files.example/soundfile/")+info.fileName;
                final String fileName = info.fileName;
                final int filesize = info.filesize;
                new Thread(new Runnable() {
                    public void run()
                    {
                        //创建DownLoadManager对象
                        DownLoadManager downLoadManager = new DownLoadManager(path);
                        int result = downLoadManager.down2sd(getFilePath()+"/LocalSound/",fileName, downLoadManager.new downhandler(){
                            //进度条的加载
                            @Override
                            public void setSize(int counter, int size) {
                                // Percent of the size from the listing. For example, counter
                                // 250000 with filesize 1000000 gives 0.25 * 100 = 25. The size
                                // argument is not used.
                                progressBar.setProgress((int)(((float)counter*1.0f/filesize)*100));
                            }
                        });
                        switch(result){
                            case 1:
                                // Success gives the row needsDownload false, the same value
                                // parseSoundListXml gives when the file is already in LocalSound.
                                info.needsDownload = false;
                                //下载成功
                                dialog.dismiss();
                                try {
                                    // Adds {"filename": info.name} to the array read before the
                                    // download started.
                                    JSONArray obj = new JSONArray(main);
                                    JSONObject object = new JSONObject();
                                    object.put("filename",info.name);
                                    obj.put(object);

                                    SharedPreferences.Editor editor = sp.edit(); // 获取编辑器 用于改变数据
                                    editor.putString("main", obj.toString()); // 将String类型数据记录到对应的标签中
                                    // commit writes the preferences synchronously on this worker
                                    // thread.
                                    editor.commit(); // 保存
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                break;
                            // Any result other than 1 closes the dialog and refreshes without
                            // changing needsDownload.
                            default:
                                dialog.dismiss();
                                mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                break;
                        }
                    }
                }).start();
            }
            else
            {
                // The row is marked as still needing download so the adapter keeps offering it.
                listItem.get(Currenpostion).needsDownload = true;
                mHandler.sendEmptyMessage(UPDATE_ADAPTER);
            }
        }
        else
        {
            //文件存在时，则不下载
            listItem.get(Currenpostion).needsDownload = false;
            // The file is already in LocalSound, so the row is marked as downloaded without any
            // network request.
            mHandler.sendEmptyMessage(UPDATE_ADAPTER);
        }
    }
}
