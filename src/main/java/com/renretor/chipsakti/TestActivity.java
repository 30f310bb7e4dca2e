/*
 * A developer test screen: its one button builds a CollectiveMemberFB. The screen also holds a
 * routine that copies the CHIPSAKTI database file to external storage, and an HTML tag handler
 * that renders list items as bulleted lines.
 */
package com.renretor.chipsakti;

import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.widget.Toast;

import com.renretor.chipsakti.connection.firebase.CollectiveMemberFB;
import com.renretor.chipsakti.master.MyActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import org.xml.sax.XMLReader;

public class TestActivity extends MyActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_test;
    }

    @Override
    protected void initLayout() {

        setTransparentNavbar(true);

        findViewById(R.id.bbtn_active_00).setOnClickListener(v->{
            // The object is created and not kept. Any effect comes from its constructor alone.
            new CollectiveMemberFB();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Copies the database file byte for byte to CHIPSAKTI.db at the root of external storage with
     * a single transferFrom from position 0 for src.size() bytes. Failures are printed, and no
     * toast is shown then.
     */
    private void exportDB(){
        File sd = Environment.getExternalStorageDirectory();
        File data = Environment.getDataDirectory();
        String  dataBasePath = "/data/apps.renretor.iki/databases/CHIPSAKTI.db";

        String backupDBPath = "CHIPSAKTI.db";

        File currentDB = new File(data, dataBasePath);
        File backupDB = new File(sd, backupDBPath);
        try {
            FileChannel src = new FileInputStream(currentDB).getChannel();
            FileChannel dst = new FileOutputStream(backupDB).getChannel();
            dst.transferFrom(src, 0L, src.size());
            src.close();
            dst.close();
            Toast.makeText(this,"DB Exported!",Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Html.fromHtml has no list support, so this handler adds the breaks itself. For example,
     * "<ul><li>A</li><li>B</li></ul>" renders as "\n\t•A\n\t•B\n".
     */
    class UlTagHandler implements Html.TagHandler {
        @Override public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (tag.equals("ul") && !opening) {
                output.append("\n");
            }
            if (tag.equals("li") && opening) {
                output.append("\n\t•");
            }
        }
    }
}
