/*
 * Moves files and contacts between two devices over raw TCP sockets, using static state shared by
 * the screens. A sender calls sendFiles once, which makes two connections per file, one for the
 * name and one for the bytes, and then sends a final done marker. A receiver must call
 * receiveFiles repeatedly, since each call handles just one message. Progress and results go out
 * as EventBus events and are also appended to logBuffer, while transferState and the cleared or
 * filled sender fields let other screens tell whether a transfer is running.
 */
package com.fenlanex.black.rdebp.common;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlanex.black.rdebp.App;
import com.fenlanex.black.rdebp.entity.trans.ContactsModel;
import com.fenlanex.black.rdebp.entity.trans.ReceiveFileEvent;
import com.fenlanex.black.rdebp.entity.trans.SendFileEvent;
import com.fenlanex.black.rdebp.entity.trans.TransmissionStatusModel;
import com.fenlanex.black.rdebp.entity.trans.TransmissionType;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FileTransfer {

    /**
     * Holds the peer address for sendFiles. An empty string after a send ends is one of the two
     * signals CloneActivity uses to see that no send is running.
     */
    public static String targetIp = "";

    /**
     * Created on the first receiveFiles call and reused by later calls.
     */
    public static ServerSocket serverSocket;
    public static boolean running = false;

    public static int sendMode = 1;

    /**
     * Lists the files queued for sendFiles, in send order. A file's index here is also its key in
     * statusMap and its index in each SendFileEvent.
     */
    public static ArrayList<MediaModel> pendingFiles = new ArrayList<>();
    /**
     * Maps a file index to its latest progress, success or failure record. It is cleared together
     * with pendingFiles.
     */
    public static Map<Integer, TransmissionStatusModel> statusMap = new HashMap<>();

    /**
     * These two flags only control whether a toast is shown at the end of a transfer. The EventBus
     * events are posted either way.
     */
    public static boolean notifySendDone = false;
    public static boolean notifyReceiveDone = false;

    /**
     * The hh pattern is a 12-hour clock with no AM/PM marker, so 14:05:09 is logged as 02:05:09.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss", Locale.CHINA);
    public static int transferState = 0;      // 传输状态  0 无动作   1 传输中   2 传输完成   3 传输失败
    /**
     * Grows with every log message and is never trimmed here. Completion and failure lines are
     * appended without a trailing newline.
     */
    public static StringBuffer logBuffer =  new StringBuffer();

    /**
     * Blocks on accept and handles exactly one message per call. The first line is one of three
     * things: the done marker, a contacts header followed by JSON, or a file name whose bytes
     * arrive on the next connection.
     */
    public static void receiveFiles() {
        // 启动服务，接收数据
        if (serverSocket == null) {
            // Tries ports from 9999 down to 9001 and keeps the first one that binds. If none bind,
            // serverSocket stays null, and the accept below throws into the catch, which reports a
            // failure.
            int port = 9999;
            while (port>9000) {
                try {
                    serverSocket = new ServerSocket(port);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    port--;
                }
            }
        }
        try {
            // sendFiles writes the name without a newline and then closes the socket, so readLine
            // returns the whole name at end of stream.
            Socket socket = serverSocket.accept();
            InputStream inputStream = socket.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);

            String line = reader.readLine();
            String contactsJsonString = "";
            // After a contacts header, one character is read and discarded before the next line is
            // taken as JSON. If the stream has already ended, the JSON stays empty.
            if (line.equals("联系人") && reader.read()!=-1) {
                contactsJsonString = reader.readLine();
            }

            reader.close();
            inputStreamReader.close();
            inputStream.close();
            socket.close();

            // This is the done marker that sendFiles writes after its last file; it ends the
            // session as a success.
            if (line.equals("发送完成~")) {
                transferState = 2;
                String msg = "[" + timeFormat.format(new Date()) + "] 接收完成~";
                logBuffer.append(msg);
                EventBus.getDefault().post(new ReceiveFileEvent(msg));
                if (notifyReceiveDone) App.getInstance().showToast("接收完成~");
                return;
            }

            if (line.equals("联系人") && !TextUtils.isEmpty(contactsJsonString)) {
                transferState = 1;
                System.out.println("接收到联系人：" + contactsJsonString);
                String msg = "[" + timeFormat.format(new Date()) + "] 正在接收联系人" + "\n";
                logBuffer.append(msg);
                EventBus.getDefault().post(new ReceiveFileEvent(msg));
                Gson gson = new Gson();
                Type mapType = new TypeToken<HashMap<String, ArrayList<ContactsModel>>>() {
                }.getType();
                // The JSON maps a contact name to that contact's entries. For example,
                // {"Amy":[{...},{...}]} saves one contact with two phone numbers.
                HashMap<String, ArrayList<ContactsModel>> contactsJsonMap = gson.fromJson(contactsJsonString, mapType);

                for (String key : contactsJsonMap.keySet()) {
                    ArrayList<ContactsModel> list = contactsJsonMap.get(key);
                    // Names with a null or empty list are skipped, so no empty contact is created
                    // for them.
                    if (list == null || list.size() <= 0) continue;
                    msg = "[" + timeFormat.format(new Date()) + "] 正在存储联系人："+key+"\n";
                    logBuffer.append(msg);
                    EventBus.getDefault().post(new ReceiveFileEvent(msg));
                    saveContacts(key, list);
                }
                transferState = 2;
                msg = "[" + timeFormat.format(new Date()) + "] 接收完成~";
                logBuffer.append(msg);
                EventBus.getDefault().post(new ReceiveFileEvent(msg));
                if (notifyReceiveDone) App.getInstance().showToast("接收完成~");
                return;
            }

            // Any other first line is taken as a file name, and the file's bytes are expected on
            // the next connection to the same server socket.
            transferState = 1;
            String msg = "[" + timeFormat.format(new Date()) + "] 正在接收：" + line+"\n";
            logBuffer.append(msg);
            EventBus.getDefault().post(new ReceiveFileEvent(msg));
            // 接收文件
            socket = serverSocket.accept();
            inputStream = socket.getInputStream();
            String downloadsPath = App.getInstance().getDownloadsPath();
            // 只取文件名，防止写到下载目录之外
            String savePath = downloadsPath + '/' + new File(line).getName();
            FileOutputStream fos = new FileOutputStream(savePath, false);

            // Copies 1024 bytes at a time until the sender closes its side. Any file already at
            // savePath is overwritten, because the output stream was opened with append false.
            byte buf[] = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }

            fos.close();
            inputStream.close();
            socket.close();
            msg = "[" + timeFormat.format(new Date()) + "] 接收成功：" + line+"\n";
            logBuffer.append(msg);
            EventBus.getDefault().post(new ReceiveFileEvent(msg));
            // Registers the new file with the media scanner so other apps can see it.
            MediaUtils.scanFile(App.getInstance(), savePath);
        } catch (Exception e) {
            e.printStackTrace();
            transferState = 3;
            String msg = "[" + timeFormat.format(new Date()) + "] 接收失败！";
            logBuffer.append(msg);
            EventBus.getDefault().post(new ReceiveFileEvent(msg));
            System.out.println("FAIL");
            if (notifyReceiveDone) App.getInstance().showToast("接收失败！");
        }
    }

    /**
     * Sends every queued file in order to targetIp on port 9999, then sends the done marker. At
     * the end, success or failure, it clears the queue, the status map and the target address.
     */
    public static void sendFiles() {
        try {
            for (int i=0; i<pendingFiles.size(); i++) {
                MediaModel model = pendingFiles.get(i);

                File file = new File(model.getPath());
                // A missing file is marked FAIL in statusMap, and the loop moves on to the next
                // file without opening a connection.
                if (file.exists()) {
                    EventBus.getDefault().post(new SendFileEvent(i));   //开始传送第 i 个文件
                    Socket socket = new Socket(targetIp, 9999);
                    OutputStream outputStream = socket.getOutputStream();
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
                    BufferedWriter bw = new BufferedWriter(outputStreamWriter);

                    // Writes only the name, with no newline and no data. The close below ends this
                    // first message, and the data follows on a new connection.
                    bw.write(""+model.getName());

                    bw.close();
                    outputStreamWriter.close();
                    outputStream.close();
                    socket.close();

                    socket = new Socket(targetIp, 9999);
                    outputStream = socket.getOutputStream();
                    FileInputStream fileInputStream = new FileInputStream(model.getPath());
                    byte[] buf = new byte[1024];
                    long totalRead = 0;
                    int len;

                    // Progress is the running byte total, cast to int and stored after every
                    // chunk. Each chunk also posts an event, so a 10 KB file produces about ten
                    // updates.
                    while ((len = fileInputStream.read(buf, 0, buf.length)) != -1) {
                        outputStream.write(buf, 0, len);
                        totalRead += len;
                        statusMap.put(i, new TransmissionStatusModel(i, TransmissionType.PROGRESS, (int) totalRead));
                        EventBus.getDefault().post(new SendFileEvent(i));
                    }

                    outputStream.close();
                    fileInputStream.close();
                    socket.close();

                    statusMap.put(i, new TransmissionStatusModel(i, TransmissionType.SUCCESS));
                    EventBus.getDefault().post(new SendFileEvent(i, TransmissionType.SUCCESS));
                    System.out.println("SUCCESS");
                    // Waits 500 ms after each successful file before starting the next one.
                    SystemClock.sleep(500);
                } else {
                    statusMap.put(i, new TransmissionStatusModel(i, TransmissionType.FAIL));
                    EventBus.getDefault().post(new SendFileEvent(i, TransmissionType.FAIL));
                }
            }

            // This final connection carries only the done marker, which the receiver checks for on
            // its first line.
            Socket socket = new Socket(targetIp, 9999);
            OutputStream outputStream = socket.getOutputStream();
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            BufferedWriter bw = new BufferedWriter(outputStreamWriter);

            bw.write("发送完成~");

            bw.close();
            outputStreamWriter.close();
            outputStream.close();
            socket.close();

            // This event has no index, which marks the end of the whole batch rather than one
            // file.
            EventBus.getDefault().post(new SendFileEvent(TransmissionType.SUCCESS)); //通知传输完成

            pendingFiles.clear();
            statusMap.clear();
            targetIp = "";

            if (notifySendDone) App.getInstance().showToast("发送完成~");
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new SendFileEvent(TransmissionType.FAIL));
            pendingFiles.clear();
            statusMap.clear();
            targetIp = "";

            if (notifySendDone) App.getInstance().showToast("发送失败！");
        }
    }


    /**
     * Creates one contact with the given display name and one phone row per list entry. Every row
     * is linked through the new raw contact id.
     */
    private static void saveContacts(String name, ArrayList<ContactsModel> list) {
        ContentValues contentValues = new ContentValues();

        // An empty insert creates the raw contact row, and the id parsed from its returned URI
        // links the name and phone rows below.
        Uri uri = App.getInstance().getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, contentValues);
        long rawContactId = ContentUris.parseId(uri);

        // The values are cleared between inserts so that columns from one row do not carry into
        // the next.
        contentValues.clear();
        contentValues.put(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, rawContactId);
        contentValues.put(ContactsContract.CommonDataKinds.StructuredName.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);      //内容类型
        contentValues.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
        App.getInstance().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues);
        contentValues.clear();

        for (ContactsModel contact : list) {
            contentValues.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId);
            contentValues.put(ContactsContract.CommonDataKinds.Phone.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);    //内容类型
            // Each ContactsModel's content string is stored as the phone number.
            contentValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getContent());
            App.getInstance().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues);
            contentValues.clear();
        }
    }

}
