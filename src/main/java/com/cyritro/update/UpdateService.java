/*
 * Downloads a zipped data package on a worker thread, unpacks it into the Main folder under
 * Global.HTML_MAIN, then renames and deletes files there as listed in JSON fetched from listUrl.
 * onCreate prepares state, and it registers the cancel receiver only when external storage is
 * mounted. onStartCommand then starts DownApkRunnable, which fetches the list, fills
 * old_file/new_file/del_file and calls downloadApk. downloadApk streams the zip to apkPath and
 * calls depress at end of stream. The worker reaches the UI only through handler messages 1
 * (progress), 2 (success) and 3 (failure), all acting on notification id 1. The notification's
 * cancel button sets the shared canceled flag that ends the read loop.
 */
package com.cyritro.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.cyritro.mobi.R;
import com.cyritro.model.Global;
import com.cyritro.util.L;
import com.cyritro.util.ZipTool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.zip.ZipException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateService extends Service {

    /**
     * Progress notification built by setUpNotifiction; the handler's progress case reads its
     * contentView, so it must exist before any message 1, which downloadApk ensures by building it
     * before reading.
     */
    private Notification notification;
    private NotificationManager manager;
    /**
     * Download folder on external storage; stays null when storage is not mounted, and then
     * enableMount stays false so no download thread starts.
     */
    private String apkPath;
    
    /**
     * Subfolder of Global.HTML_MAIN that receives the unpacked package and serves as the base for
     * every rename and delete.
     */
    public static final String MAIN = "Main";
    
    private String fileName;
    /**
     * Paired by index with new_file: after unpacking, old_file[i] is renamed to new_file[i];
     * getRen fills both with the same length.
     */
    private String[] old_file;

    private String[] new_file;

    /**
     * Relative paths appended directly to the Main folder path with no separator added, so each
     * entry needs its own leading slash.
     */
    private String[] del_file;
    private CanceledReceiver myReciver;
    /**
     * Written by CanceledReceiver on the main thread and read by the download loop on the worker
     * thread; volatile makes the write visible there so the loop ends.
     */
    private volatile boolean canceled = false;
    private IsUpdate isUpdate;
    private String updateList = "";
    private String pack = "";
    private String listUrl = "";
    public String getPackUrl(){
    	return "http://updates.example/update/package/"+pack;
    }
    /**
     * Joins the response lines without separators. Returns an empty string when the status is not
     * 200, the entity is null or any exception is thrown, so callers see failure only as an empty
     * list.
     */
    public String getUpdatList(){
    	String result="";
    	
	  	try{
			Log.i("Update","listUrl"+listUrl);
		  	
			HttpResponse r = EncryptUtil.initHttpClient(listUrl, Global.auth);
			
			Log.i("Update","code"+r.getStatusLine().getStatusCode());
			if(r.getStatusLine().getStatusCode()==200){
				HttpEntity entity = r.getEntity();
				if (entity != null) {
					BufferedReader br = new BufferedReader(new InputStreamReader(entity.getContent()));
					String temp = "";
					while((temp = br.readLine())!=null){
						result+=temp;
					}
				}
				
			}
			
		}catch(Exception e){
			e.printStackTrace();
			Log.i("Update","ListUrl failure");
			
		}
	  	return result;
    }
    /**
     * Set only in onCreate when storage is mounted; onStartCommand starts a download only when it
     * is true.
     */
    boolean enableMount;

    private Intent intent_UPDATE;
    
    /**
     * Read from the "build" extra on every start and used to pick the notification layout.
     */
    boolean isBuild = false;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void initData() {
        Log.i("Update","进入UpdateService");
        // Broadcast after a successful unpack so listeners can reload the new data.
        intent_UPDATE = new Intent("com.update.broadcast");
        isUpdate = new IsUpdate();
        listUrl = isUpdate.getCheckUpdateListUrl();
        
    }

    public void onCreate() {
        super.onCreate();
        initData();
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            apkPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/paicc";
            // The receiver is registered only on this branch, which is why onDestroy checks
            // myReciver for null before unregistering.
            registerBroader();
            enableMount = true;
        } else {
            Toast.makeText(this, "SD卡不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置Notification提醒
     */
    private void setUpNotifiction() {
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        int icon = R.drawable.ic_launcher;
        CharSequence tickerText = "发现新基础数据，正在更新";
        long when = System.currentTimeMillis();
        notification = new Notification(icon, tickerText, when);
        RemoteViews contentView ;
        if(isBuild==false){
        	Log.i("Update","进入minor");
        	contentView = new RemoteViews(getPackageName(),R.layout.notify_update_layout);
        }else{
        	Log.i("Update","进入build");
        	contentView = new RemoteViews(getPackageName(),R.layout.notify_buildupdate_layout);
        }

        contentView.setTextViewText(R.id.name, "正在更新基础数据中");
        // The action and the extra are both "canceled": the action matches the filter in
        // registerBroader, and the extra is what CanceledReceiver checks.
        Intent canceledIntent = new Intent("canceled");
        canceledIntent.putExtra("canceled", "canceled");
        PendingIntent canceledPendingIntent = PendingIntent.getBroadcast(this,
                1, canceledIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.cancle, canceledPendingIntent);
        notification.contentView = contentView;
        // Id 1 is shared by the progress notification, the failure notification and both cancel
        // calls, so each replaces or clears the same entry.
        manager.notify(1, notification);
    }

    @Override
    public void onDestroy() {
        if (myReciver != null) {
            unregisterReceiver(myReciver);
        }
        super.onDestroy();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent counts as a non-build start.
        isBuild = intent != null && intent.getBooleanExtra("build", false);
        Log.i("Update","isBuild"+isBuild);
        if (enableMount) {
            new Thread(new DownApkRunnable()).start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void registerBroader() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("canceled");
        myReciver = new CanceledReceiver();
        registerReceiver(myReciver, filter);
    }

    public void getPack(String list) {
    	try {
            if (list!="") {
                JSONObject json = new JSONObject(list);
                // org.json's getString throws JSONException for a missing key rather than
                // returning null, so a missing "package" reaches the catch and pack keeps its
                // previous value.
                if (json.getString("package") != null) {
                    pack = json.getString("package");
                    
                }
            }
        }catch(JSONException e){
    
        	e.printStackTrace();
        	Log.i("Update","pack failure");
        	
        }
            
    }
    
    public void getRen(String list) {
        try {
            if (list!="") {
                JSONObject json = new JSONObject(list);
                // getJSONArray likewise throws when "ren" is absent, leaving old_file and new_file
                // unchanged; each array element must be an object with "old" and "new" strings.
                if (json.getJSONArray("ren") != null) {
                    JSONArray array = json.getJSONArray("ren");
                    int num = array.length();
                    old_file = new String[num];
                    new_file = new String[num];
                    for (int i = 0; i < num; i++) {
                        old_file[i] = array.getJSONObject(i).getString("old");
                        new_file[i] = array.getJSONObject(i).getString("new");
                    }
                    
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getDel(String list) {
    	try {
            if (list !="") {
                JSONObject json = new JSONObject(list);
                if (json.getJSONArray("del") != null) {
                    JSONArray array = json.getJSONArray("del");
                    int num = array.length();
                    del_file = new String[num];
                    for (int i = 0; i < num; i++) {
                        // "del" entries are plain strings, not objects.
                        del_file[i] = array.getString(i);
                    }
                    
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
	};
    /**
     * Works in place and returns the same array; null passes through. Example: "js\\app.js"
     * becomes "js/app.js".
     */
    public String[] format(String[] array) {
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                array[i] = array[i].replace("\\", "/");
            }
            return array;
        } else {
            return array;
        }
    }

    /**
     * Compares canonical paths, so ".." and symlinks are resolved first. The trailing separator
     * means the base itself and siblings such as ".../MainX" do not count as inside. Example: base
     * ".../Main" and path ".../Main/../x" resolve to ".../x", which gives false.
     */
    private static boolean isInsideFolder(String base, String path) throws IOException {
        String root = new File(base).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        return target.startsWith(root + File.separator);
    }

    /**
     * Returns true only when the zip exists and extraction, renames and deletes all finish without
     * an exception; a missing file gives false.
     */
    public boolean depress() {
        boolean result;
        
        ZipTool zip = new ZipTool();
        File file = new File(apkPath, fileName);
        result = false;
        if (file.exists()) {
            L.d(file.getAbsolutePath());
            try {
                // 解压文件
                Log.i("Update path",file.getAbsolutePath());
                zip.execute(file.getAbsolutePath(),Global.HTML_MAIN+File.separator+MAIN);// 解压包到相应位置
                Log.i("Update depress","done ");
                // 执行ren方法
                if (old_file != null) {
                    old_file = format(old_file);
                    new_file = format(new_file);
                    String renBase = Global.HTML_MAIN + File.separator + MAIN;
                    for (int j = 0; j < old_file.length; j++) {
                        // Skips any pair whose source or target resolves outside the Main folder,
                        // logging the old name.
                        if (!isInsideFolder(renBase, new File(renBase, old_file[j]).getPath())
                                || !isInsideFolder(renBase, new File(renBase, new_file[j]).getPath())) {
                            Log.i("Update ren skipped",old_file[j]);
                            continue;
                        }
                        EncryptUtil.renameFile(Global.HTML_MAIN + File.separator + MAIN, old_file[j],
                                new_file[j]);
                        Log.i("Update ren",old_file[j]);
                    }
                }
                if(del_file!=null){
                	del_file = format(del_file);
	                for(int k=0;k<del_file.length;k++){//删除文件
	                	// Because of the plain concatenation, "/a.html" maps to ".../Main/a.html"
	                	// and passes, while "a.html" maps to ".../Maina.html", falls outside and
	                	// is skipped.
	                	if (!isInsideFolder(Global.HTML_MAIN+File.separator+MAIN,
	                			Global.HTML_MAIN+File.separator+MAIN+del_file[k])) {
	                		Log.i("Update del skipped",del_file[k]);
	                		continue;
	                	}
	                	EncryptUtil.delFile(Global.HTML_MAIN+File.separator+MAIN+del_file[k]);
	                	Log.i("Update del",del_file[k]);
	                }
                }
                // The zip is removed only after every step succeeds; on an exception it stays in
                // apkPath.
                file.delete();
                result = true;
            } catch (ZipException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }catch(Exception e){
            	e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Replaces the progress notification under id 1 with a tappable failure notice, then stops the
     * service.
     */
    public void setUpNotifiction_failure() {
        
    	manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        int icon = R.drawable.ic_launcher;
        CharSequence tickerText = "尊敬的用户，数据更新失败！请点击重试";
        long when = System.currentTimeMillis();
        notification = new Notification(icon, tickerText, when);
    	notification.flags = Notification.FLAG_AUTO_CANCEL;

    	// 点击通知时重新启动本服务进行重试
    	Intent intent_up = new Intent(UpdateService.this,UpdateService.class);
    	// The retry start carries build=true, so the retried run uses the build layout.
    	intent_up.putExtra("build", true);
    	PendingIntent pd = PendingIntent.getService(UpdateService.this, 1, intent_up, PendingIntent.FLAG_UPDATE_CURRENT);

    	Notification.Builder.recoverBuilder(this, notification).setContentTitle("更新").setContentText(tickerText).setContentIntent(pd).build();
    	manager.notify(1, notification);
    	UpdateService.this.stopSelf();
    }

    /**
     * Returns false only on a URL or I/O exception, which DownApkRunnable turns into message 3.
     * Unpack success or failure is reported from inside the loop through messages 2 and 3, and a
     * cancel still returns true.
     */
    private boolean downloadApk() {
        boolean result;
        
        try {
        	
            setUpNotifiction();
            URL url = new URL(Global.DOWNZIPURL4CyriTroV3);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();  
            conn.setRequestProperty("Authorization",Global.auth);
            conn.setRequestProperty("Content-Type", "application/x-zip-compressed");
            conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
            // depress later opens the zip under this same name in apkPath.
            fileName = Global.WEB_VERSION_TEMP +".zip";
            int cl = conn.getContentLength();
            int count;
            count = 0;
            File fil = new File(apkPath);
            if (!fil.exists()) {
                fil.mkdir();
            }
            File apkFile = new File(apkPath, fileName);
            // A stale zip from an earlier run is removed first so the new download starts from an
            // empty file.
            if (apkFile.exists()) {
                apkFile.delete();
            }
            InputStream is = conn.getInputStream();
            FileOutputStream fos = new FileOutputStream(apkFile);
            byte[] buf = new byte[1024];
            int i = 0;
            int numRead;
            int competer;
            do {

                numRead = is.read(buf);
                count += numRead;
                // Example: cl = 200000 and count = 5000 give 2.5, truncated to 2. Since laterate
                // is 0 and 2 >= 1, percent 2 is posted and laterate becomes 2, so at most one
                // message goes out per new whole percent.
                competer = (int) (((float) count / cl) * 100);
                if (competer >= laterate + 1) {
                    // 更新进度
                    laterate = competer;
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = competer;
                    handler.sendMessage(msg);
                }
                // End of stream: unpacks and reports the outcome before leaving the loop.
                if (numRead <= 0) {
                    if (depress()) {
                        handler.sendEmptyMessage(2);
                        Log.i("Update","解压发送2_succ");
                        sendBroadcast(intent_UPDATE);
                        Global.WEB_MUST_UPDATE = false;
                    } else {
                        Log.i("Update","解压发送3_fail");
                        handler.sendEmptyMessage(3);
                    }
                    // Setting canceled here is what ends the do-while after a normal finish.
                    canceled = true;
                    break;
                }
                
                fos.write(buf, 0, numRead);
                i++;
                
            } while (!canceled);
            is.close();
            fos.close();
            result = true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            result = false;
        } catch (IOException e) {
            e.toString();
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 下载文件线程任务
     */
    class DownApkRunnable implements Runnable {
        public void run() {
            // The rename and delete lists must be parsed before downloadApk, because depress
            // applies them right after extraction.
            updateList = getUpdatList();
            getRen(updateList);
            getDel(updateList);
            boolean ok = downloadApk();
            // 如果下载失败
            if (!ok) {
                handler.sendEmptyMessage(3);
            }
        }
    }

    class CanceledReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts carrying the "canceled" extra stop the download.
            if ("canceled".equals(intent.getStringExtra("canceled"))) {
                Log.i("updatebtn", "cancel");
                canceled = true;
                // Clears the progress notification right away; the worker thread notices the flag
                // on its next loop check.
                manager.cancel(1);
                UpdateService.this.stopSelf();
                Log.i("updatebtn", "stopSelf();");
            }
        }

    }

    /**
     * Last percent posted to handler; starting at 0 means the first update is sent on reaching 1%.
     */
    private int laterate = 0;
    /**
     * Built while the service object is constructed on the main thread, so these callbacks run
     * there even though messages are sent from the worker.
     */
    Handler handler = new Handler(new Handler.Callback() {
        
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                int rate = msg.arg1;
                // At 100 the text and bar are left as they are and the notification is only
                // re-posted.
                if (rate < 100) {
                    RemoteViews contentview = notification.contentView;
                    contentview.setTextViewText(R.id.tv_progress, rate + "%");
                    contentview.setProgressBar(R.id.progressbar, 100, rate,
                            false);
                }
                manager.notify(1, notification);
                break;
            // Success: removes the notification and stops the service.
            case 2:
                manager.cancel(1);// 清除notification
                UpdateService.this.stopSelf();
                break;
            case 3:
                setUpNotifiction_failure();
                break;
            }
            return false;
        }
    });

}
