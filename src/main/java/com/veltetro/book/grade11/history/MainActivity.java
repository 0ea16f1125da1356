/*
 * Builds the launcher screen in code as a plain list of the chapter titles from the chapters
 * string array; tapping a row starts the chapter activity whose class name ends in that row's
 * index.
 */
package com.veltetro.book.grade11.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.veltetro.book.grade11.history.chapter.Chapter0;

/**
 * Launcher: lists the chapters; tapping row i opens ChapterI.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView chapterList = new ListView(this);
        chapterList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.chapters)));
        chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The target class is found by name at run time, so row order must match the class
                // numbers: position 17 becomes Chapter17 in Chapter0's package, and that class
                // must also be a declared activity.
                startActivity(new Intent().setClassName(MainActivity.this,
                        Chapter0.class.getPackage().getName() + ".Chapter" + position));
            }
        });
        setContentView(chapterList);
    }
}
