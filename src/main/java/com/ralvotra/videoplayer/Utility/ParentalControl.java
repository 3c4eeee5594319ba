/*
 * Shows a non-cancelable dialog that asks the user to tap three digits spelled out in a randomly
 * chosen prompt, and runs a caller-supplied Runnable once the three entry boxes match. A caller
 * constructs it with a Context, registers the Runnable through AsingMethod, then calls
 * ShowParentalDialog, which builds the dialog, picks the answer, sizes the window, wires the
 * buttons and shows it. Each digit tap goes through AddValueToTextBox, which uses countParental to
 * choose the next box and checks the answer once the third box is filled. ClearTextBox and
 * CloseParental work only after ShowParentalDialog has created the dialog and looked up its views.
 */
package com.ralvotra.videoplayer.Utility;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotra.videoplayer.R;

import java.util.ArrayList;

public class ParentalControl {

    private Context context = null;
    private Dialog dialogParental = null;
    private EditText editText1 = null;
    private EditText editText2 = null;
    private EditText editText3 = null;
    private ImageView closeButton = null;
    private ImageButton eraseButton = null;
    private ImageButton number0 = null;
    private ImageButton number1 = null;
    private ImageButton number2 = null;
    private ImageButton number3 = null;
    private ImageButton number4 = null;
    private ImageButton number5 = null;
    private ImageButton number6 = null;
    private ImageButton number7 = null;
    private ImageButton number8 = null;
    private ImageButton number9 = null;
    /**
     * Index of the next entry box to fill: 0 for the first, 1 for the second, 2 for the third.
     */
    private int countParental = 0;
    /**
     * Holds an empty Answer until SetupAnswerCombination replaces it with the combination chosen
     * for the current dialog.
     */
    private Answer answer = new Answer();
    private TextView parentalTextAnswer = null;
    private WindowManager.LayoutParams layoutParams = null;
    private ArrayList<Answer> answerList = new ArrayList<>();
    /**
     * Runs after a correct entry; it stays null until AsingMethod sets it.
     */
    private Runnable method = null;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * this object.
     */
    private Handler handler = new Handler();

    public ParentalControl(Context context) {
        this.context = context;
    }

    public void AsingMethod(Runnable method) {
        this.method = method;
    }

    public void ShowParentalDialog() {
        dialogParental = new Dialog(context);
        dialogParental.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogParental.setContentView(R.layout.dialog_parental_control);
        dialogParental.setCancelable(false);
        // The new dialog's boxes are empty, so the next digit goes into the first one.
        countParental = 0;

        // The answer must be chosen before SetupParentalButtons, which writes its spelled-out
        // digits into the prompt text.
        SetupAnswerCombination();
        SetDialogWindowScreenSize();
        SetupParentalButtons();

        dialogParental.show();

        // The parameters copied before show are applied once the window is showing, so the dialog
        // spans the full width and its height wraps its content.
        dialogParental.getWindow().setAttributes(layoutParams);
    }

    /**
     * Each Answer pairs the spoken form shown to the user (text1..3, from string resources) with
     * the digit strings the boxes are compared against (textValue1..3).
     */
    private void SetupAnswerCombination() {
        Answer answer = new Answer();
        answer.text1 = context.getString(R.string.parental_two);
        answer.text2 = context.getString(R.string.parental_five);
        answer.text3 = context.getString(R.string.parental_four);
        answer.textValue1 = "2";
        answer.textValue2 = "5";
        answer.textValue3 = "4";
        answerList.add(answer);

        Answer answer1 = new Answer();
        answer1.text1 = context.getString(R.string.parental_nine);
        answer1.text2 = context.getString(R.string.parental_three);
        answer1.text3 = context.getString(R.string.parental_seven);
        answer1.textValue1 = "9";
        answer1.textValue2 = "3";
        answer1.textValue3 = "7";
        answerList.add(answer1);

        Answer answer2 = new Answer();
        answer2.text1 = context.getString(R.string.parental_five);
        answer2.text2 = context.getString(R.string.parental_zero);
        answer2.text3 = context.getString(R.string.parental_two);
        answer2.textValue1 = "5";
        answer2.textValue2 = "0";
        answer2.textValue3 = "2";
        answerList.add(answer2);

        Answer answer3 = new Answer();
        answer3.text1 = context.getString(R.string.parental_six);
        answer3.text2 = context.getString(R.string.parental_eight);
        answer3.text3 = context.getString(R.string.parental_one);
        answer3.textValue1 = "6";
        answer3.textValue2 = "8";
        answer3.textValue3 = "1";
        answerList.add(answer3);

        Answer answer4 = new Answer();
        answer4.text1 = context.getString(R.string.parental_four);
        answer4.text2 = context.getString(R.string.parental_six);
        answer4.text3 = context.getString(R.string.parental_eight);
        answer4.textValue1 = "4";
        answer4.textValue2 = "6";
        answer4.textValue3 = "8";
        answerList.add(answer4);

        Answer answer5 = new Answer();
        answer5.text1 = context.getString(R.string.parental_two);
        answer5.text2 = context.getString(R.string.parental_nine);
        answer5.text3 = context.getString(R.string.parental_seven);
        answer5.textValue1 = "2";
        answer5.textValue2 = "9";
        answer5.textValue3 = "7";
        answerList.add(answer5);

        // Math.random() is in [0, 1), so the index is always in range, for example 0.55 * 6 = 3.3
        // gives index 3, the combination 6, 8, 1. Each call adds the same six entries again, so
        // each combination stays equally likely.
        int index = (int) (Math.random() * answerList.size());
        this.answer = answerList.get(index);
    }

    private void SetDialogWindowScreenSize() {
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialogParental.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void SetupParentalButtons() {
        closeButton = dialogParental.findViewById(R.id.close_parental);
        eraseButton = dialogParental.findViewById(R.id.erase_parental_button);
        editText1 = dialogParental.findViewById(R.id.edit_text_parental1);
        editText2 = dialogParental.findViewById(R.id.edit_text_parental2);
        editText3 = dialogParental.findViewById(R.id.edit_text_parental3);
        number0 = dialogParental.findViewById(R.id.parental_button_0);
        number1 = dialogParental.findViewById(R.id.parental_button_1);
        number2 = dialogParental.findViewById(R.id.parental_button_2);
        number3 = dialogParental.findViewById(R.id.parental_button_3);
        number4 = dialogParental.findViewById(R.id.parental_button_4);
        number5 = dialogParental.findViewById(R.id.parental_button_5);
        number6 = dialogParental.findViewById(R.id.parental_button_6);
        number7 = dialogParental.findViewById(R.id.parental_button_7);
        number8 = dialogParental.findViewById(R.id.parental_button_8);
        number9 = dialogParental.findViewById(R.id.parental_button_9);
        parentalTextAnswer = dialogParental.findViewById(R.id.parental_text_answer);
        parentalTextAnswer.setText(answer.text1 + ", " + answer.text2 + ", " + answer.text3);

        InteractionParentalButtons();
    }

    /**
     * dialogParental is only created in ShowParentalDialog, so this must not be called before it.
     */
    public void CloseParental() {
        dialogParental.dismiss();
    }

    private void InteractionParentalButtons() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogParental.dismiss();
            }
        });

        number0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddValueToTextBox(view,"0");
            }
        });

        number1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddValueToTextBox(view,"1");
            }
        });

        number2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddValueToTextBox(view,"2");
            }
        });

        number3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddValueToTextBox(view,"3");
            }
        });

        number4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddValueToTextBox(view,"4");
            }
        });

        number5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddValueToTextBox(view,"5");
            }
        });

        number6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddValueToTextBox(view,"6");
            }
        });

        number7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddValueToTextBox(view,"7");
            }
        });

        number8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddValueToTextBox(view,"8");
            }
        });

        number9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddValueToTextBox(view,"9");
            }
        });

        eraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClearTextBox();
            }
        });
    }

    /**
     * countParental selects which box receives the digit. It only counts 0, 1, 2; ClearTextBox and
     * each new dialog reset it.
     */
    private void AddValueToTextBox(View v, String number) {
        v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.on_click));
        // Only the first two branches advance the counter. At 2 the third box is overwritten on
        // every later tap and the answer is checked again: with 9, 3, 1 entered, tapping 7 gives
        // 9, 3, 7 and passes for that combination.
        if (countParental == 0) {
            editText1.setText(number);
            countParental++;
        } else if (countParental == 1) {
            editText2.setText(number);
            countParental++;
        } else if(countParental == 2) {
            editText3.setText(number);
            CheckAnswer();
        } else {
            countParental = 0;
        }
    }

    /**
     * Empties all three boxes and restarts entry at the first box.
     */
    public void ClearTextBox() {
        editText1.setText("");
        editText2.setText("");
        editText3.setText("");
        countParental = 0;
    }

    private void CheckAnswer() {
        if(ValidateAnswer()) {
            // The Runnable is posted to run after 100 ms instead of being called inside the click
            // handler; the dialog stays open unless the Runnable or CloseParental dismisses it.
            handler.postDelayed(method, 100);
        }
    }

    public boolean ValidateAnswer() {
        // Compares box contents with the digit strings, not with the spoken text shown in the
        // prompt, so only taps on the digit buttons can satisfy it.
        return editText1.getText().toString().equals(answer.textValue1)
                && editText2.getText().toString().equals(answer.textValue2)
                && editText3.getText().toString().equals(answer.textValue3);
    }

    private class Answer {
        private String text1 = null;
        private String text2 = null;
        private String text3 = null;
        private String textValue1 = null;
        private String textValue2 = null;
        private String textValue3 = null;
    }

}
