/*
 * Builds a full-screen dialog entirely in code that shows the user agreement and privacy policy
 * notice, with two links and two buttons. onCreate assembles the view tree: a transparent
 * RelativeLayout holds a centred white rounded card, and the card stacks a title, the notice text,
 * a row of two links and a row of two buttons. Each link opens TActivity with an "flg" extra that
 * picks which page it loads. Each button dismisses the dialog and then calls back into the
 * AgreementListener given through setListener. Sizes are converted from dp with dip2px.
 */
package com.galsato.unitconverter.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AgreementDialog extends Dialog{

    /**
     * Callback that both buttons call after dismissing. setListener must be called before the user
     * can tap a button, because neither click handler checks it for null.
     */
    AgreementListener listener;

    /**
     * Kept so onCreate can build views from it and the link handlers can start TActivity from it.
     */
    final Context context;

    public AgreementDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Converts dp to pixels by scaling with screen density and adding 0.5 before truncating, which
     * rounds to the nearest pixel for positive values. For example, density 1.5 and 15 dp give
     * 22.5 + 0.5 = 23, and density 2.0 and 35 dp give 70.5, which becomes 70.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root fills the whole window, which is set to MATCH_PARENT below. Its transparent
        // background leaves only the card visible, and CENTER_IN_PARENT can centre that card on
        // screen.
        RelativeLayout rlRootLayout = new RelativeLayout(context);
        rlRootLayout.setBackgroundColor(Color.TRANSPARENT);

        // 主界面
        LinearLayout llDialog = new LinearLayout(context);
        llDialog.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable dialogGradientDrawable = new GradientDrawable();
        dialogGradientDrawable.setColor(Color.WHITE);
        dialogGradientDrawable.setCornerRadius(dip2px(context, 10));
        llDialog.setBackgroundDrawable(dialogGradientDrawable);
        // The card takes the full width minus 35 dp on each side, and its height wraps its
        // children.
        RelativeLayout.LayoutParams dialogParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialogParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogParam.leftMargin = dip2px(context, 35);
        dialogParam.rightMargin = dip2px(context, 35);
        rlRootLayout.addView(llDialog, dialogParam);

        // 名称
        TextView tvTitle = new TextView(context);
        tvTitle.setText("用户协议和隐私政策");
        tvTitle.setTextSize(16);
        // setPadding takes raw pixels, so this 10 is not scaled by density, unlike the margins
        // that go through dip2px.
        tvTitle.setPadding(0, 10, 0, 10);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams tvTitleParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvTitleParam.gravity = Gravity.CENTER;
        tvTitleParam.topMargin = dip2px(context,15);
        tvTitleParam.bottomMargin = dip2px(context,15);
        llDialog.addView(tvTitle, tvTitleParam);

        // 内容
        TextView tvContent = new TextView(context);
        tvContent.setText("请您务必审慎阅读，并充分理解\"用户协议\"和\"隐私政策\"各条款，包括但不限于：未来为您提供及时通训、内容分享等服务，我们需要您的手机设备信息、操作日志等个人信息。您可阅读《用户协议》和《隐私政策》了解详细信息。如您同意，请点击\"同意\"开始接受我们的服务。");
        tvContent.setTextSize(16);
        tvContent.setPadding(0, 10, 0, 10);
        tvContent.setTextColor(Color.BLACK);
        tvContent.setGravity(Gravity.LEFT);
        tvContent.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams contentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParam.leftMargin = dip2px(context,15);
        contentParam.rightMargin = dip2px(context,15);
        llDialog.addView(tvContent, contentParam);


        //用户协议  隐私政策
        LinearLayout llAgreement = new LinearLayout(context);
        llAgreement.setOrientation(LinearLayout.HORIZONTAL);
        llAgreement.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams llAgreementParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llAgreementParam.leftMargin = dip2px(context,15);
        llAgreementParam.topMargin = dip2px(context,25);
        llAgreementParam.rightMargin = dip2px(context,15);

        llDialog.addView(llAgreement, llAgreementParam);
        // 用户协议
        TextView agreement = new TextView(context);
        // Opens TActivity with flg 2, which TActivity maps to the agreement page.
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("flg", 2);
                context.startActivity(intent);
            }
        });
        agreement.setText("《用户协议》");
        agreement.setTextSize(14);
        agreement.setGravity(Gravity.CENTER);
        agreement.setTextColor(Color.BLUE);
        // A width of 0 with weight 1 on both links makes them split the row's width equally, after
        // the privacy link's left margin.
        LinearLayout.LayoutParams agreementParam = new LinearLayout.LayoutParams(
               0, LinearLayout.LayoutParams.WRAP_CONTENT);
        agreementParam.weight = 1;
        llAgreement.addView(agreement, agreementParam);

        // 隐私政策
        TextView privacy = new TextView(context);
        // Opens TActivity with flg 1, which TActivity maps to the privacy policy page.
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("flg", 1);
                context.startActivity(intent);
            }
        });
        privacy.setText("《隐私政策》");
        privacy.setTextSize(14);
        privacy.setGravity(Gravity.CENTER);
        privacy.setTextColor(Color.BLUE);
        LinearLayout.LayoutParams privacyParam = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT);
        privacyParam.leftMargin = dip2px(context, 25);
        privacyParam.weight = 1;
        llAgreement.addView(privacy, privacyParam);

        // 底部按钮
        LinearLayout llButtonBox = new LinearLayout(context);
        llButtonBox.setOrientation(LinearLayout.HORIZONTAL);
        llButtonBox.setBackgroundColor(Color.WHITE);
        // The row is 40 dp tall and each button inside is 35 dp, so the buttons sit within the row
        // with some room to spare.
        LinearLayout.LayoutParams llButtonBoxParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dip2px(context, 40));
        llButtonBoxParam.bottomMargin = dip2px(context, 30);
        llButtonBoxParam.topMargin = dip2px(context, 25);
        llButtonBoxParam.leftMargin = dip2px(context, 15);
        llButtonBoxParam.rightMargin = dip2px(context, 15);
        llDialog.addView(llButtonBox, llButtonBoxParam);
        // 退出
        Button btnExit = new Button(context);
        // The dialog is dismissed before onExit runs. PtActivity and ZaaqActivity both finish
        // their activity in onExit.
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onExit();
            }
        });
        btnExit.setText("退出");
        btnExit.setTextSize(12);
        btnExit.setGravity(Gravity.CENTER);
        btnExit.setTextColor(Color.WHITE);
        GradientDrawable btnExitGradientDrawable = new GradientDrawable();
        btnExitGradientDrawable.setColor(Color.rgb(23, 203, 160));
        btnExitGradientDrawable.setCornerRadius(dip2px(context, 20));
        btnExit.setBackgroundDrawable(btnExitGradientDrawable);
        LinearLayout.LayoutParams btnExitParam = new LinearLayout.LayoutParams(
                0, dip2px(context, 35));
        btnExitParam.weight = 1;
        btnExitParam.rightMargin = dip2px(context, 25);
        llButtonBox.addView(btnExit, btnExitParam);
        // 同意
        Button btnAgree = new Button(context);
        // The dialog is dismissed before onAgree runs. The callers store the agreement flag in
        // onAgree and move on to the next activity.
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onAgree();
            }
        });
        btnAgree.setText("同意");
        btnAgree.setTextSize(12);
        btnAgree.setGravity(Gravity.CENTER);
        btnAgree.setTextColor(Color.WHITE);
        GradientDrawable btnAgreeGradientDrawable = new GradientDrawable();
        btnAgreeGradientDrawable.setColor(Color.rgb(23, 203, 160));
        btnAgreeGradientDrawable.setCornerRadius(dip2px(context, 20));
        btnAgree.setBackgroundDrawable(btnAgreeGradientDrawable);
        LinearLayout.LayoutParams btnAgreeParam = new LinearLayout.LayoutParams(
                0, dip2px(context, 35));
        btnAgreeParam.leftMargin = dip2px(context, 25);
        btnAgreeParam.weight = 1;
        llButtonBox.addView(btnAgree, btnAgreeParam);

        // The window background is made transparent and sized MATCH_PARENT so that the rounded
        // card is the only visible surface. setCancelable(false) stops the back key from
        // cancelling the dialog, so the user has to pick one of the two buttons.
        setContentView(rlRootLayout);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private callback. PtActivity and ZaaqActivity implement it anonymously to choose
     * between finishing and continuing.
     */
    interface AgreementListener{
        void onExit();
        void onAgree();
    }

}
