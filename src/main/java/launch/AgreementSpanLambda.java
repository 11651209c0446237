package launch;

import com.albevo.music.launch.LaunchActivity;
import com.albevo.tick.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import spans.SpannableBuilder;
import spans.TextBlockNoOp;
import spans.TextBlockNoOp2;

/* 用户协议框的内容 */
public final class AgreementSpanLambda extends Lambda<Unit> implements Function1<SpannableBuilder, Unit> {

    /**
     * The activity is the context for every resource lookup and is also handed to each policy span
     * builder.
     */
    public final LaunchActivity $activity;

    @Override
    public final Unit invoke(SpannableBuilder spantastic) {
        Intrinsics.checkNotNullParameter(spantastic, "$this$spantastic");
        spantastic.addTextResource(this.$activity, R.string.launch_agreement_desc1, TextBlockNoOp2.INSTANCE);
        spantastic.addTextResource(this.$activity, R.string.launch_agreement_desc_privacy_policy, new PrivacyPolicySpanBuilder(this.$activity));
        spantastic.addTextResource(this.$activity, R.string.launch_agreement_desc3, TextBlockNoOp2.INSTANCE);
        spantastic.addTextResource(this.$activity, R.string.launch_agreement_desc_terms_of_service, new TermsOfUseSpanBuilder(this.$activity));
        spantastic.addTextResource(this.$activity, R.string.launch_agreement_desc3, TextBlockNoOp2.INSTANCE);
        spantastic.addTextResource(this.$activity, R.string.launch_agreement_desc_copyright_policy, new CopyrightPolicySpanBuilder(this.$activity));
        spantastic.addTextResource(this.$activity, R.string.launch_agreement_desc5, TextBlockNoOp2.INSTANCE);
        // Two newlines in a row leave an empty line between the paragraph and the list items.
        spantastic.appendText("\n", TextBlockNoOp.INSTANCE);
        spantastic.appendText("\n", TextBlockNoOp.INSTANCE);
        spantastic.addTextResource(this.$activity, R.string.launch_agreement_desc_list_1, TextBlockNoOp2.INSTANCE);
        spantastic.appendText("\n", TextBlockNoOp.INSTANCE);
        spantastic.addTextResource(this.$activity, R.string.launch_agreement_desc_list_2, TextBlockNoOp2.INSTANCE);
        return Unit.INSTANCE;
    }

    public AgreementSpanLambda(LaunchActivity launchActivity) {
        super(1);
        this.$activity = launchActivity;
    }
}
