/*
 * Loads a plugin jar through a DexClassLoader and calls static methods inside it by reflection.
 * invokePlugin is the entry point: until pluginLoaded is set it first offers each call to
 * PluginDispatcher.tryInvoke, and only when that returns false does it call the plugin directly
 * and set the flag. ensurePluginLoaded builds the class loader lazily under the class lock, first
 * copying any pending update jar over the running jar and then loading it, extracting the bundled
 * asset jar when no running jar exists. The static fields are shared state for every caller, and
 * exceptions are caught and dropped, so a failure simply means no call happens.
 */
package com.dralarix.fusionsdk;

import android.content.Context;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public class DexPluginLoader {
   /**
    * Set by loadPlugin and put back to null when the plugin's version check fails; while null,
    * invokePluginMethod skips the call and the next ensurePluginLoaded tries loading again.
    */
   public static DexClassLoader pluginClassLoader;
   public static boolean pluginLoaded;
   /**
    * Counts rejected loads for the life of the process and is never reset, so recursive retries
    * stop after the third rejection.
    */
   public static int loadRetryCount;
   public static synchronized void invokePlugin(Context context, String classString, String methodString, Class[] parameterTypes, Object... args) {
      try {
         if(pluginLoaded) {
            invokePluginMethod(context, classString, methodString, parameterTypes, args);
            PluginInvokeTracker.onInvoke();
         } else {
            // A true result means the call was handled here, so pluginLoaded stays false and later
            // calls come back through the dispatcher.
            boolean dynamicInited = PluginDispatcher.tryInvoke(context, classString, methodString, parameterTypes, args);
            if(!dynamicInited) {
               invokePluginMethod(context, classString, methodString, parameterTypes, args);
               pluginLoaded = true;
            }
         }
      } catch (Exception e) {
      }
   }

   public static synchronized void invokePluginMethod(Context context, String classString, String methodString, Class[] parameterTypes, Object... args) {
      try {
         ensurePluginLoaded(context);
         if(pluginClassLoader != null) {
            Class clz = pluginClassLoader.loadClass(classString);
            Method method = clz.getDeclaredMethod(methodString, parameterTypes);
            // The null receiver means the target must be static, and getDeclaredMethod needs the
            // exact declared parameter types on that class, not inherited ones.
            method.invoke(null, args);
         }
      } catch (Exception e) {
      }
   }

   public static void loadPlugin(Context context) {
      File file;
      String jarPath;
      try {
         file = getRunningJarFile(context);
         jarPath = file.getAbsolutePath();
         // Extract the bundled plugin jar when no running jar is present yet
         if(!file.exists() || file.length() == 0) {
            try (InputStream is = context.getAssets().open("fusv1.jar")) {
               file.createNewFile();
               try (FileOutputStream fos = new FileOutputStream(file)) {
                  byte[] temp = new byte[1024];
                  int i = 0;
                  while ((i = is.read(temp)) != -1){
                     fos.write(temp, 0, i);
                  }
               }
            } catch (Exception e) {
            }
         }
      } catch (Exception e) {
         // Leaves pluginClassLoader as it was, which is null when called from ensurePluginLoaded.
         return;
      }

      try {
         // The app's class loader is the parent, so the plugin can resolve host classes, and
         // optimized dex output goes to the internal files directory.
         pluginClassLoader = new DexClassLoader(jarPath, context.getFilesDir().getAbsolutePath(), null, context.getClassLoader());
      } catch (Exception e) {
         return;
      }

      int pluginVer = -1;
      try {
         Class clz = pluginClassLoader.loadClass("com.dralarix.plugin.FusionAdFactory");
         Method method = clz.getDeclaredMethod("getPluginVer");
         // A null or non-Integer result throws on the cast or unboxing and falls back to -1 below.
         pluginVer = (Integer) method.invoke(null);
      } catch (Exception e) {
         pluginVer = -1;
      }

      try {
         // Any version below 2933 is rejected, for example 2932; deleting the jar makes the next
         // attempt extract a fresh copy from the asset.
         if(pluginVer == -1 || pluginVer < 2933){
            if(file.exists()) {
               file.delete();
            }
            pluginClassLoader = null;
            loadRetryCount ++;
            // Traced from a zero count: the first rejection makes it 1 and retries, the second
            // makes it 2 and retries, the third makes it 3 and stops, so three loads in all.
            if(loadRetryCount < 3){
               loadPlugin(context);
            }
         }else {
            Class clz = pluginClassLoader.loadClass("com.dralarix.plugin.FusionAdFactory");
            Method method = clz.getDeclaredMethod("checkUpdate", Context.class);
            // Only reached for an accepted version; it runs on the caller's thread, holding the
            // class lock when called from ensurePluginLoaded.
            method.invoke(null, context);
         }
      } catch (Exception e) {
      }
   }

   public static File getCacheDir(Context context) {
      File dir = new File(context.getFilesDir(), "_fusion_cache_dir_");
      if(!dir.exists()) {
         dir.mkdirs();
      }
      return dir;
   }

   public static File getRunningJarFile(Context context) {
      return new File(getCacheDir(context), "funsionRunning.jar");
   }

   public static void applyUpdate(Context context) {
      try {
         File updateFile = new File(getCacheDir(context), "funsionUpdate.jar");
         // An empty update file is ignored and left in place.
         if(updateFile.exists() && updateFile.length() > 0) {
            File runningFile = getRunningJarFile(context);
            try (FileInputStream fileInputStream = new FileInputStream(updateFile);
               FileOutputStream fileOutputStream = new FileOutputStream(runningFile)) {
               byte[] buffer = new byte[1024];
               int len;
               while ((len=fileInputStream.read(buffer))!=-1) {
                  fileOutputStream.write(buffer, 0, len);
               }
            } catch (IOException e) {
            }
            // Runs even when the copy hit an IOException, because that exception is caught inside.
            updateFile.delete();
         }
      } catch (Exception e) {
      }


   }

   public static void ensurePluginLoaded(Context context) {
      synchronized (DexPluginLoader.class) {
         try {
            if(pluginClassLoader == null) {
               // Java monitors are reentrant, so this inner block on the same lock is entered
               // without blocking.
               synchronized (DexPluginLoader.class) {
                  if(pluginClassLoader == null) {
                     // The update must be copied before loadPlugin builds the class loader, or the
                     // old jar would be loaded.
                     applyUpdate(context);
                     loadPlugin(context);
                  }
               }
            }
         } catch (Exception e) {}
      }
   }

}
