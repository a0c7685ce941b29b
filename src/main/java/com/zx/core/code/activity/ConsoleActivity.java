/*
 * A text console for switching servers and jumping into chats. When the editor fires an action,
 * the last line of the text box is split on single spaces into arguments. handleCommand receives
 * them together with the activity. "host <n>" stores a server host and an IM app id in AppPrefs
 * and tells the user to restart. "go c <id> ..." opens a chat through AppHelper.openChat. Any
 * exception, such as a missing argument, is appended to the text box instead of crashing.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.EditText;

import app.share.AppHelper;
import app.share.AppPrefs;
import app.util2.AppUtils;
import app.util2.Logger;
import app.net.proxy.ApiProxy;

import app.ui.ids.ResourceIds;
import app.config.ImConfig;

import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

public final class ConsoleActivity extends BaseActivity<ApiProxy<?, ?>> {
  
  @Override
  public void initListener() {
    ((EditText) findCachedView(ResourceIds.console_et)).setOnEditorActionListener((v, i, keyEvent) -> {
      try {
        String text = ((EditText) findCachedView(ResourceIds.console_et)).getText().toString();
        // With limit 0 the split is unlimited. Each split is on one exact delimiter, so "go  c"
        // (two spaces) gives ["go", "", "c"], and the empty second argument then matches nothing.
        List<String> lines = StringsKt.split(text, new String[]{"\n"}, false, 0);
        if (!lines.isEmpty()) {
          // only the last line typed is run as a command
          List<String> commandArgs = StringsKt.split(lines.get(lines.size() - 1), new String[]{" "}, false, 0);
          
          ConsoleActivity.handleCommand(this,commandArgs);
          // Returning false leaves the editor action unconsumed, so the editor's default handling
          // still applies.
          return false;
          
        }
        else {
          return false;
          
        }
        
      }
      catch (Exception e) {
        ((EditText) findCachedView(ResourceIds.console_et)).setText(((EditText) findCachedView(ResourceIds.console_et)).getText() + e.toString());
        return false;
      }
    });
  }
  
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_console;
  }
  
  @Override
  public void onInitData() {
  
  }
  
  @Override
  public boolean isStatusBarTransparent() {
    return false;
  }
  
  
  
  /**
   * Maps view ids to views so repeated lookups skip findViewById.
   */
  public HashMap viewCache;
  
  public View findCachedView(int resId) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(resId);
    if (view == null) {
      view = findViewById(resId);
      // A null result is stored too, and since null reads as a miss, a missing view is looked up
      // again on each call.
      viewCache.put(resId,view);
    }
    return view;
  }
  
  @Override
  public void initView() {
  
  }
  
  // "host <n> [url]" switches the server, "go c <args>" opens a chat
  public static final void handleCommand(final ConsoleActivity console, final List<String> args) {
    String preset;
    if (!args.isEmpty()) {
      Logger.info(Logger.tag,"args:"+args);
      String key = args.get(0);
      // A hash match followed by equals means only the exact words "go" and "host" reach their
      // branches.
      switch (key.hashCode()) {
        case 3304:
          if (key.equals("go")) {
            String target = args.get(1);
            if (target.hashCode() == 99) {
              if (target.equals("c")) {
                // Only args[2] is required. args[3] defaults to "", args[4] is parsed as an int
                // defaulting to 0, and args[5] defaults to null. A non-numeric args[4] throws
                // NumberFormatException.
                AppHelper.openChat(console,args.get(2),args.size() > 3 ? args.get(3) : "",args.size() > 4 ? Integer.parseInt(args.get(4)) : 0,args.size() > 5 ? args.get(5) : null);
              }
            }
            
          }
          break;
        case 3208616:
          if (key.equals("host")) {
            preset = args.get(1);
            
            // Presets 1 to 4 pair a fixed host with either the production or the test IM app id.
            // Preset 5 takes the host from args[2].
            switch (preset) {
              case "1":
                AppPrefs.setHost("http://v5.app.example/");
                AppPrefs.setImAppId(ImConfig.prodAppId);
                break;
                
              case "2":
                AppPrefs.setHost("http://pre.app.example/");
                AppPrefs.setImAppId(ImConfig.testAppId);
                break;
                
              case "3":
                AppPrefs.setHost("http://gateway.app.example/");
                AppPrefs.setImAppId(ImConfig.testAppId);
                break;
                
              case "4":
                AppPrefs.setHost("http://192.168.3.31:8000");
                AppPrefs.setImAppId(ImConfig.prodAppId);
                break;
                
              case "5":
                AppPrefs.setHost(args.get(2));
                AppPrefs.setImAppId(ImConfig.prodAppId);
                break;
                
              default:
                // Any other preset returns before the toast, leaving the stored host unchanged.
                return;
                
            }
            // The host is read back from AppPrefs, so the toast shows what was actually stored.
            AppUtils.showLongToast("服务器已切换：" + AppPrefs.getHost()+"，重启生效！");
            
          }
      }
    }
    
  }
  
  @Override
  public ApiProxy<?, ?> createPresenter() {
    return null;
  }
}
