/*
 * Runs a single support-chat conversation (a "topic") against a backend service and a live socket
 * connection. Initial history is fetched by loadMessage, live messages arrive through onReceive,
 * and the user's own text or images are posted through createTopic (when no topic exists yet) or
 * sendMessage. Both paths then call putToList, so the RecyclerView list and the adapter share the
 * same ArrayList. Images go through picker or camera, then PreviewActivity, then preview, which
 * adds a local placeholder row, and finally uploadImage, whose returned URL updates that same row.
 * Status codes 0–4 drive the header badge and decide whether the input and close controls are
 * shown.
 */
package com.renretor.chipsakti.chat.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.chat.ChatService;
import com.renretor.chipsakti.chat.rating.RattingActivity;
import com.renretor.chipsakti.component.ImagePickerWindow;
import com.renretor.chipsakti.component.camera.CameraActivity;
import com.renretor.chipsakti.connection.grpc.proto.TopicsService;
import com.renretor.chipsakti.home.BubbleReqWindow;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends MyActivity implements ChatService.OnReceiveListener {
    /**
     * Backing list shared by reference with mAdapter, so every add or set here must be followed by
     * the matching notify call on the adapter.
     */
    private final ArrayList<ChatHolder> list = new ArrayList<>();
    /**
     * Keyed by the message's day as dd-MM-yyyy. The first message seen for each day gets isParent
     * = 1. Only the keys are checked in this class; the stored Date values are never read here.
     */
    private final HashMap<String, Date> mGroupDate = new HashMap<>();
    private final int REQUEST_PERMISSION_CAMERA = 2;
    private final int PREVIEW_IMAGE = 1;
    private final int REQUEST_RATING_00 = 11;

    private RecyclerView rcvw_chat_00;
    private MaterialRippleLayout mrly_more_00;
    private EditText edtx_chat_00;
    private ChatAdapter mAdapter;
    private TextView txvw_status_00;
    private TextView txvw_date_00;
    private TextView txvw_title_00;

    private ChatService chatService;

    private final DateFormat formatMaps = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private final DateFormat dateServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private int topicID = 0;
    private int topicAssignment = 0;

    /**
     * Static handle to the live instance. It is set in initLayout and cleared in onDestroy, so it
     * is null whenever no chat screen exists.
     */
    public static ChatActivity sharedActivity;

    private SpinKitView spin_kit;
    private ImageView imvw_status_00;

    @Override
    protected int setLayout() {
        return R.layout.chat_activity_main;
    }

    @Override
    protected void initLayout() {
        mActivity = this;
        sharedActivity = this;

        RelativeLayout rvly_header_10 = findViewById(R.id.rvly_header_10);
        rvly_header_10.setBackgroundColor(Color.WHITE);
        setColorNavbarLight(getResources().getColor(R.color.navbarColor));

        mrly_more_00 = findViewById(R.id.mrly_more_00);
        txvw_status_00 = findViewById(R.id.txvw_status_00);
        txvw_date_00 = findViewById(R.id.txvw_date_00);
        rcvw_chat_00 = findViewById(R.id.rcvw_chat_00);
        edtx_chat_00 = findViewById(R.id.edtx_chat_00);
        txvw_title_00 = findViewById(R.id.txvw_title_00);
        spin_kit = findViewById(R.id.spin_kit);
        imvw_status_00 = findViewById(R.id.imvw_status_00);

        txvw_title_00.setSelected(true);
        spin_kit.setOnClickListener(null);

        spin_kit.setVisibility(View.GONE);
        imvw_status_00.setVisibility(View.GONE);

        // Rounded badge behind the status text, with a corner radius of 10 converted to pixels for
        // this device.
        txvw_status_00.setBackground(Utility.getRectBackground("fca706", Utility.getPixelValue(mActivity, 10)));

        mAdapter = new ChatAdapter(mActivity, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacks items from the bottom, so a short conversation sits against the input bar and the
        // newest messages stay in view.
        linearLayoutManager.setStackFromEnd(true);
        rcvw_chat_00.setLayoutManager(linearLayoutManager);
        rcvw_chat_00.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // May show a dialog that leads to the system overlay-permission screen; see
        // askForSystemOverlayPermission.
        askForSystemOverlayPermission();

        // Empties the folder that takePhoto tells CameraActivity to write into, so captures left
        // from a previous session are removed first.
        FileProcessing.clearImage("/CHIPSAKTI/chat/send/");
        chatService = new ChatService(mActivity);
        // The status icon stays hidden until the first connect callback, then shows the online or
        // offline drawable.
        chatService.setOnConnectListener(isConnect -> {
            imvw_status_00.setVisibility(View.VISIBLE);
            if (isConnect)
                imvw_status_00.setImageResource(R.drawable.ballon_online);
            else
                imvw_status_00.setImageResource(R.drawable.ballon_offline);
        });

        txvw_title_00.setText(getIntent().getStringExtra("title"));
        topicID = getIntent().getIntExtra("topicId", 0);
        setStatus(getIntent().getIntExtra("status", 0));
        // A topicId of 0 (or a missing extra) means the conversation does not exist on the server
        // yet. In that case no history is loaded, no socket is opened, and the first send goes
        // through createTopic instead.
        if (topicID > 0) {
            loadMessage();
            chatService.connect("" + topicID);
        }

        // The header date uses server time, formatted with an Indonesian locale so day and month
        // names come out in Indonesian.
        DateFormat formatDate = new SimpleDateFormat("EEEE, dd MMMM yyyy", new Locale("id", "ID"));
        txvw_date_00.setText(formatDate.format(Utility.getCurTimeServer().getTime()));
    }

    /**
     * Maps the backend status code to badge text and control visibility: 0 new, 1 open, 2 process,
     * 3 closed, 4 reopened. Status 3 removes the whole input footer and hides the close menu.
     * Status 0 leaves the menu as the layout sets it. Any other value only makes the badge visible
     * and keeps its previous text.
     */
    void setStatus(int status) {
        Log.d("TAGRZ", "STATUS " + status);
        txvw_status_00.setVisibility(View.VISIBLE);
        if (status == 0) {
            txvw_status_00.setText("Baru");
        } else if (status == 1) {
            txvw_status_00.setText("Open");
            mrly_more_00.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            txvw_status_00.setText("Process");
            mrly_more_00.setVisibility(View.VISIBLE);
        } else if (status == 3) {
            txvw_status_00.setText("Close");
            findViewById(R.id.ctly_foot_00).setVisibility(View.GONE);
            mrly_more_00.setVisibility(View.INVISIBLE);
        } else if (status == 4) {
            txvw_status_00.setText("Reopen");
            mrly_more_00.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // chatService is created in initData, so this must run after it, or the listener call
        // would hit a null reference.
        chatService.setOnReceiveListener(this);

        findViewById(R.id.mrly_send_00).setOnClickListener(view -> {
            // The empty check is on the untrimmed text, so a whitespace-only message still gets
            // sent. createTopic receives the trimmed text, but sendMessage receives it unchanged.
            // For example, " hi " becomes "hi" for a new topic but stays " hi " for an existing
            // one. The literal string "null" marks a message with no attachment.
            if (edtx_chat_00.getText().toString().isEmpty())
                return;

            if (topicID == 0)
                createTopic(edtx_chat_00.getText().toString().trim(), "null", 0, false);
            else
                sendMessage(edtx_chat_00.getText().toString(), "null", 0, false);
        });

        findViewById(R.id.mrly_attech_00).setOnClickListener(view -> {
            ImagePickerWindow mWindow = new ImagePickerWindow(mActivity);
            mWindow.show();
            mWindow.setChooseListener(obj -> {
                // Camera goes through the permission check and then CameraActivity (result 1001).
                // Any other choice opens the system gallery picker (result 1002).
                if (obj.equals("CAMERA")) {
                    reqPermission();
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 1002);
                }
            });
        });

        edtx_chat_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Greys out the send icon while the field is empty and turns it blue once it has
                // text. The click handler does its own emptiness check, so this is only visual.
                ImageView send = findViewById(R.id.imvaw_send_00);
                if (s.toString().isEmpty())
                    send.setColorFilter(Color.parseColor("#E6E4E1"));
                else
                    send.setColorFilter(Color.parseColor("#108fe4"));
            }
        });

        mrly_more_00.setOnClickListener(view -> {
            MoreWindow mMoreWindow = new MoreWindow(mActivity);
            mMoreWindow.show();
            // Whatever item is chosen in the menu, the topic is closed.
            mMoreWindow.setChooseListener(id -> closeTopc());
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        mAdapter.setOnSelectedListener((chat, position) -> {
            // Only rows with a non-empty image_url open the read-only preview. The date is
            // converted to local time before it is formatted.
            if (!chat.image_url.isEmpty()) {
                DateFormat dateFromat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Intent intent = new Intent(mActivity, PreviewROActivity.class);
                intent.putExtra("TEXT", chat.text);
                intent.putExtra("URL", chat.image_url);
                intent.putExtra("DATE", dateFromat.format(Utility.getLocalTime(chat.created).getTime()));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int mReq, int mRes, Intent mIntent) {
        super.onActivityResult(mReq, mRes, mIntent);

        // Gallery result: the picked-image intent is attached as the selector so PreviewActivity
        // can read the chosen URI. The request and result codes are forwarded as extras.
        if (mReq == 1002 && mRes == RESULT_OK) {
            Intent mI = new Intent(mActivity, PreviewActivity.class);
            mI.setSelector(mIntent);
            mI.putExtra("REQ", mReq);
            mI.putExtra("RES", mRes);
            startActivityForResult(mI, PREVIEW_IMAGE);
        } else if (mReq == 1001 && mRes == RESULT_OK) {
            Intent mI = new Intent(mActivity, PreviewActivity.class);
            if (mIntent != null) {
                mI.putExtra("ID", mIntent.getStringExtra("ID"));
                startActivityForResult(mI, PREVIEW_IMAGE);
            }
        } else if (mReq == 1 && mRes == RESULT_OK)
            preview(mIntent.getStringExtra("PATH"), mIntent.getStringExtra("NAME"), mIntent.getStringExtra("TEXT"));
        else if (mReq == 1 && mRes == RESULT_CANCELED) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 1002);
        } else if (mReq == REQUEST_RATING_00 && mRes == RESULT_OK)
            closeIssues();
    }

    /**
     * Creates the topic on the server with the first message, or the first image URL, embedded.
     * The launching intent must carry a "data" extra holding JSON object text, because
     * requireNonNull throws on a missing extra. A JSONException while building parameters is only
     * logged, and the request is still sent with whatever was added before the failure. The update
     * flag and pos are passed through to putToList, so an uploaded image replaces its placeholder
     * row instead of adding a new one.
     */
    private void createTopic(String msg, String url, int pos, boolean update) {
        spin_kit.setVisibility(View.VISIBLE);

        TopicsService tServ = new TopicsService(mActivity);
        tServ.addParam("user", mAccountDB.memberID);
        tServ.addParam("group", 1);
        tServ.addParam("topic_creator", true);
        tServ.addParam("title", txvw_title_00.getText().toString().trim());
        tServ.addParam("type",getIntent().getIntExtra("type",1));
        try {
            tServ.addParam("data",new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("data"))));

            tServ.addParam("user_profile",
                    new JSONObject()
                            .put("name", mAccountDB.name)
                            .put("email", mAccountDB.email)
                            .put("avatar", mAccountDB.imageProfile));

            tServ.addParam("topics_message",
                    new JSONObject()
                            .put("message", msg)
                            .put("attachment_url", url));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        tServ.createTopic();
        tServ.setOnLoadListner((mCode, mMsg, mRes) -> {
            spin_kit.setVisibility(View.GONE);
            // On success, the returned topic_id becomes topicID, so later sends go through
            // sendMessage, and the socket is connected to it. If the id cannot be parsed from
            // JSON, the row is still added and the status is still set to open. A
            // NumberFormatException from parseInt is not caught here.
            if (mCode == 200) {
                try {
                    JSONObject object = new JSONObject(mRes);
                    String ite = object.getString("topic_id");
                    topicID = Integer.parseInt(ite);

                    chatService.connect(ite);
                    mrly_more_00.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                setStatus(1);
                putToList(msg, url, update, pos);
                edtx_chat_00.setText(null);
                // The confirmation sound releases its MediaPlayer when playback completes, so each
                // send creates and frees its own player.
                MediaPlayer mp = MediaPlayer.create(mActivity, R.raw.stapling_sound);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
            } else
                Utility.showToastError(mActivity, mMsg);
        });
    }

    /**
     * Adds a placeholder row that shows the local image immediately, then uploads the file. The
     * new row's index, list.size() - 1, is handed to uploadImage so the server URL later
     * overwrites this same row. A null caption is sent as a single space.
     */
    private void preview(String path, String name, String text) {
        ChatHolder mHolder = new ChatHolder();
        if (list.size() < 1)
            mHolder.first = 1;
        else {
            ChatHolder mG = list.get(list.size() - 1);
            // first is 1 unless the previous row is also the user's own (mine == 1). For example,
            // two images sent in a row give first = 1 and then first = 0.
            mHolder.first = 1;
            if (mG.mine == 1)
                mHolder.first = 0;
        }

        mHolder.text = text;
        mHolder.image_path = path + name;
        mHolder.image_name = name;
        mHolder.mine = 1;
        list.add(mHolder);
        mAdapter.notifyItemInserted(list.size() - 1);

        rcvw_chat_00.postDelayed(() -> rcvw_chat_00.smoothScrollToPosition(mAdapter.getItemCount()), 100);

        File dir = Environment.getExternalStorageDirectory();
        // path is relative to external storage. The "/CHIPSAKTI/chat/send/" path plus a name like
        // "123.jpeg" resolves under the storage root.
        File imageFile = new File(dir.getAbsolutePath() + path + name);
        uploadImage(imageFile, text == null ? " " : text, list.size() - 1);
    }

    private void sendMessage(String msg, String url, int pos, boolean update) {
        spin_kit.setVisibility(View.VISIBLE);
        TopicsService tServ = new TopicsService(mActivity);
        tServ.addParam("topic_id", topicID);
        tServ.addParam("user", mAccountDB.memberID);
        tServ.addParam("topic_creator", true);
        // The assignment id is only sent once one is known from history or from a socket
        // "assign_issue" event; 0 means none.
        if (topicAssignment > 0) tServ.addParam("topic_assignment_id", topicAssignment);
        tServ.addParam("message", msg);
        tServ.addParam("attachment_url", url);

        tServ.sendMessage();
        tServ.setOnLoadListner((mCode, mMsg, mRes) -> {
            spin_kit.setVisibility(View.GONE);
            if (mCode == 200) {
                putToList(msg, url, update, pos);
                edtx_chat_00.setText(null);

                MediaPlayer mp = MediaPlayer.create(mActivity, R.raw.stapling_sound);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
            } else
                Utility.showToastError(mActivity, mMsg);
        });
    }

    /**
     * Fetches the whole message history and appends each entry without per-row notifications, then
     * refreshes the adapter once. If a row fails to parse, the loop stops, but rows already built
     * are still shown. A non-200 response closes the screen. unread() runs in both cases, after
     * the response has been handled.
     */
    private void loadMessage() {
        TopicsService tAssign = new TopicsService(mActivity);
        tAssign.addParam("topic_id", topicID);
        tAssign.addParam("user", mAccountDB.memberID);

        tAssign.setLoading(getLoadingBar());
        tAssign.listMessage();
        tAssign.setOnLoadListner((mCode, mMsg, mRes) -> {
            if (mCode == 200) {
                try {
                    JSONArray mArray = new JSONArray(mRes);
                    for (int i = 0; i < mArray.length(); i++) {
                        JSONObject mOb = mArray.getJSONObject(i);
                        String id = mOb.getString("id");
                        String message = mOb.getString("message");
                        String attachment = mOb.getString("attachment_url");

                        // A message counts as the user's own when its "user" field matches the
                        // signed-in member id as a string.
                        boolean mine = mOb.getString("user").equals(mAccountDB.memberID);

                        String pattern = Utility.getDateString(mOb.getString("created_at"));
                        Date created = dateServer.parse(pattern);
                        buildData(id, message, created, attachment, mine ? 1 : 0, false);
                    }

                    if (mArray.length() > 0) {
                        JSONObject mOb = mArray.getJSONObject(mArray.length() - 1);
                        // The current assignment is taken from the last message in the returned
                        // array. A JSON null there resets it to 0.
                        topicAssignment = mOb.isNull("topic_assignment_id") ? 0 : mOb.getInt("topic_assignment_id");
                    }

                } catch (JSONException | ParseException e) {
                    e.printStackTrace();
                    Log.e(TAG, Objects.requireNonNull(e.getMessage()));
                }

                mAdapter.notifyDataSetChanged();
            } else {
                Utility.showToastError(mActivity, mMsg);
                mActivity.finish();
            }
            unread();
        });
    }

    /**
     * Marks the topic as closed by its creator. On success, it switches to status 3 and opens
     * RattingActivity for the assigned officer. Server errors are shown in a dialog rather than a
     * toast.
     */
    private void closeTopc() {
        TopicsService tServ = new TopicsService(mActivity);
        tServ.addParam("id", topicID);
        tServ.addParam("closed_by_topic_creator", true);
        if (topicAssignment > 0) tServ.addParam("topic_assignment_id", topicAssignment);
        tServ.closeTopic();

        tServ.setOnLoadListner((mCode, mMessage, mResult) -> {
            if (mCode == 200) {
                Utility.showToastSuccess(mActivity, "Percakapan telah di tutup");
                setStatus(3);
                // The officer as the inbox row has it (none on a topic still open); a rating sent
                // closes this screen.
                JSONObject officer = new JSONObject();
                try {
                    // With no "operator" extra, "{}" is parsed, so every optString below falls
                    // back to the literal text "null".
                    officer = new JSONObject(Objects.toString(getIntent().getStringExtra("operator"), "{}"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(mActivity, RattingActivity.class);
                intent.putExtra("ISSUE_ID", "" + topicID);
                intent.putExtra("ADMIN_ID", officer.optString("id", "null"));
                intent.putExtra("ADMIN_NAME", officer.optString("name", "null"));
                intent.putExtra("IMAGE_URL", officer.optString("avatar", "null"));
                startActivityForResult(intent, REQUEST_RATING_00);
            } else {
                Utility.showErrorDialog(mActivity, mMessage);
            }
        });
    }

    /**
     * Appends a server or socket message. Any exception is caught and logged, so a bad row is
     * skipped rather than crashing. notify is false during bulk history loading, because
     * loadMessage refreshes the whole adapter afterwards.
     */
    private void buildData(String id, String message, Date date, String attachment, int mine, boolean notify) {
        try {
            ChatHolder mHolder = new ChatHolder();
            mHolder.created = date;
            mHolder.text = message;
            mHolder.id = id;
            mHolder.mine = mine;
            mHolder.image_url = attachment;

            // The first message seen for a calendar day is flagged as the parent of that day's
            // group.
            if (!mGroupDate.containsKey(formatMaps.format(mHolder.created))) {
                Calendar cal = Calendar.getInstance();
                mHolder.isParent = 1;
                mGroupDate.put(formatMaps.format(mHolder.created), cal.getTime());
            }

            // first is set to 1 for the first row, or when the previous row is the user's own.
            // Otherwise it keeps whatever value a new ChatHolder starts with.
            if (list.size() == 0) mHolder.first = 1;
            else {
                ChatHolder mHold = list.get(list.size() - 1);
                if (mHold.mine == 1) mHolder.first = 1;
            }

            list.add(mHolder);

            if (notify) {
                mAdapter.notifyItemInserted(list.size() - 1);
                rcvw_chat_00.postDelayed(() -> rcvw_chat_00.smoothScrollToPosition(mAdapter.getItemCount()), 100);
            }

        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Adds a sent message to the list, or with update = true rewrites the row at pos (the image
     * placeholder from preview) with the final text and attachment URL. The neighbour check always
     * looks at the last row in the list, even when updating an earlier one.
     */
    private void putToList(String message, String url, boolean update, int pos) {
        ChatHolder mHolder = new ChatHolder();
        if (update)
            mHolder = list.get(pos);

        if (list.size() < 1)
            mHolder.first = 1;
        else {
            ChatHolder mG = list.get(list.size() - 1);
            mHolder.first = 1;
            if (mG.mine == 1) {
                mHolder.first = 0;
            }
        }

        // Date grouping uses the holder's created value, so a fresh holder and a reused
        // placeholder are both grouped by whatever created already holds.
        if (!mGroupDate.containsKey(formatMaps.format(mHolder.created))) {
            mHolder.isParent = 1;
            mGroupDate.put(formatMaps.format(mHolder.created), mHolder.created);
        }

        mHolder.text = message;
        mHolder.image_url = url;

        if (update) {
            list.set(pos, mHolder);
            mAdapter.notifyItemChanged(pos);
        } else {
            list.add(mHolder);
            mAdapter.notifyItemInserted(list.size() - 1);
        }

        // A 200 ms delay lets the adapter lay out the inserted or changed row before scrolling.
        rcvw_chat_00.postDelayed(() -> rcvw_chat_00.smoothScrollToPosition(mAdapter.getItemCount()), 200);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is returned only when a topic exists, including one created during this visit.
        // Otherwise the default result is left unchanged.
        if (topicID > 0) setResult(RESULT_OK);
        mActivity.finish();
    }

    private void closeIssues() {
        // Broadcasts the "BACK" action before finishing this screen.
        sendBroadcast(new Intent("BACK"));
        mActivity.finish();
    }

    /**
     * Uploads the file under a millisecond-timestamp name. The response body is used as the
     * attachment URL and is then posted as a message on the placeholder row at position. If no
     * topic exists yet, the upload also creates one.
     */
    private void uploadImage(File file, String text, int position) {
        Log.d(TAG, "Upload Image " + file.getAbsolutePath());
        TopicsService tServ = new TopicsService(mActivity);
        tServ.addParam("fileName", +System.currentTimeMillis() + "");
        tServ.addParam("fileType", ".jpeg");
        tServ.addParam("path", file.getAbsolutePath());
        tServ.attachFile();
        tServ.setOnLoadListner((mCode, mMsg, mRes) -> {
            if (mCode == 200) {
                if (topicID == 0)
                    createTopic(text, mRes, position, true);
                else sendMessage(text, mRes, position, true);

            } else
                Utility.showErrorDialog(mActivity, mMsg);
        });
    }

    /**
     * Handling permission
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first permission's result is checked. Storage permission does not need to be
        // granted for takePhoto to run.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == REQUEST_PERMISSION_CAMERA) {
            takePhoto();
        }
    }

    private void reqPermission() {
        String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        // If every permission is already granted, the camera opens at once; otherwise it waits for
        // onRequestPermissionsResult.
        if (!hasPermissions(mActivity, permission))
            ActivityCompat.requestPermissions(mActivity, permission, REQUEST_PERMISSION_CAMERA);
        else
            takePhoto();
    }

    public boolean hasPermissions(Context context, String... permissions) {
        // Returns true on versions before M, or when context or permissions is null, since no
        // runtime check applies there. Returns false at the first permission that is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void takePhoto() {
        Intent intent = new Intent(mActivity, CameraActivity.class);
        // The file name is server time in milliseconds plus ".jpeg". It is written into the folder
        // cleared in initData and comes back under "ID" with request 1001.
        intent.putExtra("ID", Utility.getCurTimeServer().getTime().getTime() + ".jpeg");
        intent.putExtra("PATH", "/CHIPSAKTI/chat/send/");
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the socket opened by connect, and drops the static handle so no destroyed
        // activity stays reachable through it.
        chatService.disconnect();
        sharedActivity = null;
    }

    @Override
    public void onReceive(String msg) {
        try {
            JSONObject ob = new JSONObject(msg);
            // Two kinds of socket payload are handled. An "assign_issue" action records the
            // assigned officer and moves the status to 2 (process). Any other payload whose sender
            // is not this user is shown as an incoming message and acknowledged. The user's own
            // echoed messages are ignored, because putToList has already added them.
            if (ob.has("action") && ob.getString("action").equals("assign_issue")) {
                topicAssignment = ob.getInt("topic_assignment_id");
                setStatus(2);
            } else if (!ob.getString("user").equals(mAccountDB.memberID)) {
                topicAssignment = ob.getInt("topic_assignment_id");
                // Live messages carry no server id or date, so the current time in milliseconds is
                // used as the id and the local clock as the date.
                buildData("" + System.currentTimeMillis(), ob.getString("message"), new Date(), ob.getString("attachment_url"), 0, true);
                chatService.sendACK("" + topicAssignment);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the topic as read for this user once history has loaded. The response is ignored.
     */
    private void unread() {
        TopicsService tServ = new TopicsService(mActivity);
        tServ.addParam("topic_id", topicID);
        tServ.addParam("user", mAccountDB.memberID);

        tServ.setLoading(getLoadingBar());
        tServ.unreadTopic();
        tServ.setOnLoadListner((mCode, mMsg, mRes) -> {
        });
    }

    @Override
    protected void inCommingNotif(String type, String mTitle, String mText) {
        // A notification whose title starts with "Tutup Komplain" switches this screen to the
        // closed state without contacting the server.
        if (mTitle.startsWith("Tutup Komplain")) {
            setStatus(3);
            Utility.showToastSuccess(mActivity, "Percakapan anda telah ditutup");
        }
    }

    private final int SYSTEM_ALERT_REQUEST_CODE = 111;

    private void askForSystemOverlayPermission() {
        // Prompts only on Android M and later, and only when drawing over other apps is not yet
        // allowed. The settings screen opens after the user confirms in the dialog.
        // onActivityResult has no branch for request code 111, so coming back from settings does
        // nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            BubbleReqWindow bv = new BubbleReqWindow(mActivity);
            bv.show();
            bv.setOnNextListener(() -> {
                Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(myIntent, SYSTEM_ALERT_REQUEST_CODE);
            });
            bv.setMessage("Apakah anda ingin mengaktifkan fitur notifikasi informasi balasan dari Helpdesk ?");
        }
    }
}
