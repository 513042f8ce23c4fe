/*
 * Shows a centered consent popup whose body is inflated from the layout id returned below.
 * onCreate looks up the two buttons and the link text view, then wires each button to publish a
 * boolean choice and close the popup. It also renders an HTML paragraph into the text view with a
 * link handler that opens CommonWebActivity, passing a url and title extra for either of two known
 * links. None of the view fields are usable until onCreate has run.
 */
package com.fenvanor.youqutao.ui.dilaog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvanor.base.BaseApplication;
import com.fenvanor.youqutao.ui.act.web.CommonWebActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.widget.RTextView;
import com.sylenor.wxt.R;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

/**
 * Privacy-consent popup built on the dilaog_privacy layout. Either button posts the user's choice
 * to the shared privacy-agreed event and passes the same flag to EventBus.
 */
public class CenterPopView extends CenterPopupView {


    public CenterPopView(@NonNull Context context) {
        super(context);
    }


    @Override
    public int getImplLayoutId() {
        // XPopup inflates this layout as the popup body, so every id looked up in onCreate must
        // exist in it, or findViewById returns null and the listener setup throws.
        return R.layout.dilaog_privacy;
    }

    /**
     * Both buttons are assigned in onCreate and stay null before it runs.
     */
    public RTextView agreeButton;
    public RTextView disagreeButton;

    public TextView urlText;

    /**
     * Called from onCreate() after super.onCreate(); until then urlText stays null.
     */
    public final void initUrlText() {
        urlText = findViewById(R.id.url_txt);
    }

    @Override
    public void onCreate() {
        // This must run before the findViewById calls so that the inflated layout views already
        // exist.
        super.onCreate();
        agreeButton = findViewById(R.id.agree_click);
        disagreeButton = findViewById(R.id.noagree_click);
        initUrlText();
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refusal is published before dismiss, so listeners hear the choice even
                // though the popup closes immediately afterwards.
                BaseApplication.eventInstance.getPrivacyAgreed().postValue(false);
                // The false literal is autoboxed to Boolean, so only EventBus subscribers whose
                // event type accepts a Boolean receive it; the agree button works the same way.
                org.greenrobot.eventbus.EventBus.getDefault().post(false);
                dismiss();
            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.eventInstance.getPrivacyAgreed().postValue(true);
                org.greenrobot.eventbus.EventBus.getDefault().post(true);
                dismiss();
            }
        });

        // The two href values must match the literals compared in urlClicked() character for character, or
        // tapping a link starts nothing.
        String content = "<!DOCTYPE html>\n" +
                "\n" +
                "<html lang=\"en\">\n" +
                "\n" +
                "<head>\n" +
                "\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" +
                "</head>\n" +
                "\n" +
                "<style type=\"text/css\">\n" +
                "    </style>\n" +
                "\n" +
                "<body>\n" +
                "\n" +
                "<p>\n" +
                "欢迎使用"+getContext().getString(R.string.app_name)+"APP。我们非常重视您的个人信息和隐私保护,在您使用“天剑奇缘”服务之前,请您务必审慎阅读<a href=\"http://terms.example/user_protocol.html\" style='color:red'>《用户协议》</a>和<a href=\"http://terms.example/secret_protocol.html\" style='color:red'>《隐私政策》</a>，并充分理解所有条款内容。我们将严格按照您同意的各项条款使用您的个人信息,以便更好的为您提供服务。</p>\n" +
                "</body>\n" +
                "\n" +
                "</html>";

        // RichText parses the HTML and sets the rendered text into urlText, and urlClicked is
        // called with the href of whichever link is tapped.
        com.zzhoujay.richtext.RichText.from(content).urlClick(new OnUrlClickListener() {
            @Override
            public boolean urlClicked(String url) {
                // The two ifs are checked independently, so a url that matches neither literal
                // opens nothing.
                if (url.equals("http://terms.example/user_protocol.html")) {
                    //跳转到用户协议
                    Intent intent = new Intent(getContext(), CommonWebActivity.class);
                    intent.putExtra("url", "http://terms.example/user_protocol.html");
                    intent.putExtra("title", "用户协议");
                    getContext().startActivity(intent);
                }
                if (url.equals("http://terms.example/secret_protocol.html")) {
                    //跳转到隐私政策
                    Intent intent = new Intent(getContext(), CommonWebActivity.class);
                    intent.putExtra("url", "http://terms.example/secret_protocol.html");
                    intent.putExtra("title", "隐私协议");
                    getContext().startActivity(intent);
                }
                // True is returned for every url, matched or not, telling RichText the click was
                // handled.
                return true;
            }
        }).into(urlText);
    }
}
