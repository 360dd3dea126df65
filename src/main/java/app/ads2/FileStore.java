/*
 * Persists ad data and text on device storage: save and load write and read one AdListContainer
 * through Java object serialization in the app's private files directory, delete removes such a
 * file, and saveText and readText write and read raw text in the public Downloads directory. Every
 * method treats url as a file name inside its directory. Failures are printed and turned into a
 * false or null result rather than thrown. The private-storage methods use the Context given to
 * the constructor, while saveText checks storage permission against the SDK-wide context from
 * AdSdkManager.
 */
package app.ads2;

import android.content.Context;
import android.os.Environment;

import app.ad.config.AdListContainer;
import app.ads.AdSdkManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 文件存储（可读写、删除、存储文本）
 */
public class FileStore {
    
    /**
     * Gives save, load and delete the private files directory; the text methods do not use it.
     */
    private Context context;
    
    public FileStore(Context context) {
        this.context = context;
    }
    
    /**
     * 保存对象
     */
    public boolean save(String url, AdListContainer obj) {
        // url is a name relative to the private files directory, so FileOutputStream overwrites an
        // existing file of that name.
        String folderPath = context.getFilesDir().getAbsolutePath();
        File file = new File(folderPath, url);
        
        ObjectOutputStream writeStream = null;
        // Stays true unless opening or writing throws; a failure while closing is only printed and
        // does not change the result.
        boolean res = true;
        try {
            FileOutputStream out = new FileOutputStream(file);
            writeStream = new ObjectOutputStream(out);
            writeStream.writeObject(obj);
        } catch (IOException e) {
            e.printStackTrace();
            res = false;
        } finally {
            if (writeStream != null) {
                try {
                    // Closing the object stream also closes the FileOutputStream beneath it and
                    // flushes any buffered serialized bytes.
                    writeStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }
    
    /**
     * 读取对象
     */
    public AdListContainer load(String url) {
        // Remains null when the file is missing or unreadable, or holds no serialized object, or
        // its class is not on the classpath, so callers must handle null.
        AdListContainer container = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        File file = null;
        String folderPath = context.getFilesDir().getAbsolutePath();
        file = new File(folderPath, url);
        ObjectInputStream objectInputStream = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            objectInputStream = new ObjectInputStream(inputStream);
            container = (AdListContainer) objectInputStream.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Closing the ObjectInputStream closes the file stream too. The else branch covers a
            // file that opened while the ObjectInputStream constructor threw, for example on an
            // empty or truncated file, which leaves only the raw stream to close.
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return container;
    }
    
    /**
     * 删除文件
     */
    public void delete(String url) {
        try {
            String folderPath = context.getFilesDir().getAbsolutePath();
            File file = new File(folderPath, url);
            // A missing path, or a directory of that name, is left alone. The result of delete is
            // ignored and any exception is swallowed, so callers get no signal of success or
            // failure.
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * 保存文本文件
     */
    public boolean saveText(String url, String fileContent) {
        // Returns false before touching external storage when the permission is not held.
        if (!StorageChecker.hasStoragePermission(AdSdkManager.getInstance().getContext())) return false;
        
        FileOutputStream out = null;
        String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File folderFile = new File(folderPath);
        
        try {
            // Creates the Downloads directory if it is absent, so opening the file does not fail
            // because its parent is missing.
            if (!folderFile.exists() && !folderFile.isDirectory()) {
                folderFile.mkdirs();
            }
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), url);
            out = new FileOutputStream(file);
            // Encodes with the platform default charset; readText decodes with the same default,
            // so the pair round-trips on one device.
            out.write(fileContent.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }
    
    /**
     * 读取文本文件
     */
    public String readText(String url) {
        FileInputStream in = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), url);
        
        // A missing file yields null, while an empty file yields an empty string.
        if (!file.exists()) return null;
        
        try {
            in = new FileInputStream(file);
            byte[] block = new byte[1024];
            int length = -1;
            // Copies in 1024-byte blocks; a 2500-byte file takes reads of 1024, 1024 and 452 bytes
            // before read returns -1.
            while ((length = in.read(block)) != -1) {
                outputStream.write(block, 0, length);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // If a read fails partway, the bytes gathered so far are still returned as a string rather
        // than null.
        return new String(outputStream.toByteArray());
    }
}
