package com.zendavo.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.ReportClickListener;

/**
 * Reports a post (int extra "id"): the user picks a reason and describes the problem;
 * ReportClickListener checks the form and sends it.
 */
public class ReportActivity extends AppCompatActivity {
    public App app;
    public EditText commentInput;
    public RadioGroup reasonGroup;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        app = App.instance;
        commentInput = findViewById(R.id.comment);
        reasonGroup = findViewById(R.id.reason_group);
        findViewById(R.id.btn_submit).setOnClickListener(new ReportClickListener(this, 0));
        findViewById(R.id.close_activity).setOnClickListener(new ReportClickListener(this, 1));
    }
}
