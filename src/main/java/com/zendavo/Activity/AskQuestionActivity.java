/*
 * Question form. onCreate binds the subject and text fields and sends back, submit and
 * my-questions clicks to AskQuestionClickListener kinds 0, 1 and 2, each of which gets this
 * activity and its binding.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.widget.EditText;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.AskQuestionClickListener;
import app.shell.BaseActivity;

/** Sends a question (subject and text) to the experts; AskQuestionClickListener checks and sends it. */
public class AskQuestionActivity extends BaseActivity {

    public App app;
    public Binding binding;
    /**
     * The same Binding object as binding, assigned right after it.
     */
    public Binding viewBinding;

    public static final class Binding {
        public final EditText subjectInput;
        public final EditText messageInput;
        public final EditText subjectField;
        public final EditText questionField;

        public Binding(AskQuestionActivity activity) {
            subjectInput = activity.findViewById(R.id.subject_input);
            messageInput = activity.findViewById(R.id.message_input);
            // subjectField and questionField are the same EditText objects as subjectInput and
            // messageInput, under a second name.
            subjectField = subjectInput;
            questionField = messageInput;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question);
        app = App.instance;
        binding = new Binding(this);
        viewBinding = binding;
        findViewById(R.id.back_button).setOnClickListener(new AskQuestionClickListener(this, 0));
        findViewById(R.id.submit_button).setOnClickListener(new AskQuestionClickListener(this, 1));
        findViewById(R.id.my_questions_button).setOnClickListener(new AskQuestionClickListener(this, 2));
    }
}
