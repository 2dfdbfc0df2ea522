/*
 * Shows a long order-information form inside a NestedScrollView and switches its EditText fields
 * between editable and not editable from a top-bar button. The right-hand top-bar item alternates:
 * the finish item calls toFinish and then installs the edit item, and the edit item calls toEdit
 * and then installs the finish item. The isEdit flag follows whichever item was installed last.
 * initTopBar reads isEdit once to pick the first item, and every later switch happens inside the
 * item click listeners. Of the click rows bound below, only the birth-date row has an action. It
 * opens a date dialog through DialogUtil.
 */
package com.landaren.taltavia.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.util.CommonMethod;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

public class SingleMsgActivity extends TopBarActivity {
    /**
     * Most form entries are bound as a label TextView (…Txt) plus either an EditText (…Edit) for
     * typed input or a TextView (…ClickTv) that is tapped to choose a value. toEdit and toFinish
     * change focusability only on the EditTexts, so the ClickTv rows keep responding to taps in
     * both states.
     */
    @BindView(R.id.grade_txt)
    TextView gradeTxt;
    @BindView(R.id.grade_click_tv)
    TextView gradeClickTv;
    @BindView(R.id.school_length_txt)
    TextView schoolLengthTxt;
    @BindView(R.id.school_length_click_tv)
    TextView schoolLengthClickTv;
    @BindView(R.id.school_name_txt)
    TextView schoolNameTxt;
    @BindView(R.id.school_name_edit)
    EditText schoolNameEdit;
    @BindView(R.id.major_edit)
    EditText majorEdit;
    @BindView(R.id.major_txt)
    TextView majorTxt;
    @BindView(R.id.brith_day_click_tv)
    TextView brithDayClickTv;
    @BindView(R.id.brith_day_txt)
    TextView brithDayTxt;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.phone_click_tv)
    TextView phoneClickTv;
    @BindView(R.id.email_edit)
    EditText emailEdit;
    @BindView(R.id.email_txt)
    TextView emailTxt;
    @BindView(R.id.wx_edit)
    EditText wxEdit;
    @BindView(R.id.wx_txt)
    TextView wxTxt;
    /**
     * toEdit and toFinish both pass this view to CommonMethod.changeScrollTop before they change
     * the fields.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.apartmant_name_txt)
    TextView apartmantNameTxt;
    @BindView(R.id.apartmant_name_edit)
    EditText apartmantNameEdit;
    @BindView(R.id.reserve_type_txt)
    TextView reserveTypeTxt;
    @BindView(R.id.reserve_type_edit)
    EditText reserveTypeEdit;
    @BindView(R.id.rent_week_txt)
    TextView rentWeekTxt;
    @BindView(R.id.rent_week_edit)
    EditText rentWeekEdit;
    @BindView(R.id.start_rent_date_txt)
    TextView startRentDateTxt;
    @BindView(R.id.start_rent_date_click_tv)
    TextView startRentDateClickTv;
    @BindView(R.id.named_txt)
    TextView namedTxt;
    @BindView(R.id.named_click_tv)
    TextView namedClickTv;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.relation_with_you_txt)
    TextView relationWithYouTxt;
    @BindView(R.id.relation_with_you_edit)
    EditText relationWithYouEdit;
    @BindView(R.id.kinsfolk_inland_adr_edit)
    EditText kinsfolkInlandAdrEdit;
    @BindView(R.id.kinsfolk_inland_adr_txt)
    TextView kinsfolkInlandAdrTxt;
    @BindView(R.id.kinsfolk_postcode_edit)
    EditText kinsfolkPostcodeEdit;
    @BindView(R.id.kinsfolk_postcode_txt)
    TextView kinsfolkPostcodeTxt;
    @BindView(R.id.assure_named_txt)
    TextView assureNamedTxt;
    @BindView(R.id.assure_named_click_tv)
    TextView assureNamedClickTv;
    @BindView(R.id.assure_name_edit)
    EditText assureNameEdit;
    @BindView(R.id.assure_name_txt)
    TextView assureNameTxt;
    @BindView(R.id.assure_phone_click_tv)
    TextView assurePhoneClickTv;
    @BindView(R.id.assure_phone_edit)
    EditText assurePhoneEdit;
    @BindView(R.id.assure_phone_txt)
    TextView assurePhoneTxt;
    @BindView(R.id.assure_email_edit)
    EditText assureEmailEdit;
    @BindView(R.id.assure_email_txt)
    TextView assureEmailTxt;
    @BindView(R.id.assure_nationality_edit)
    EditText assureNationalityEdit;
    @BindView(R.id.assure_nationality_txt)
    TextView assureNationalityTxt;
    @BindView(R.id.assure_sex_click_tv)
    TextView assureSexClickTv;
    @BindView(R.id.assure_sex_txt)
    TextView assureSexTxt;
    @BindView(R.id.assure_relation_with_you_edit)
    EditText assureRelationWithYouEdit;
    @BindView(R.id.assure_relation_with_you_txt)
    TextView assureRelationWithYouTxt;
    @BindView(R.id.assure_inland_adr_edit)
    EditText assureInlandAdrEdit;
    @BindView(R.id.assure_inland_adr_txt)
    TextView assureInlandAdrTxt;
    @BindView(R.id.assure_postcode_edit)
    EditText assurePostcodeEdit;
    @BindView(R.id.assure_postcode_txt)
    TextView assurePostcodeTxt;
    @BindView(R.id.inland_adr_edit)
    EditText inlandAdrEdit;
    @BindView(R.id.inland_adr_txt)
    TextView inlandAdrTxt;
    @BindView(R.id.inland_adr_en_edit)
    EditText inlandAdrEnEdit;
    @BindView(R.id.inland_adr_en_txt)
    TextView inlandAdrEnTxt;
    @BindView(R.id.family_adr_title_txt)
    TextView familyAdrTitleTxt;
    @BindView(R.id.family_postcode_edit)
    EditText familyPostcodeEdit;
    @BindView(R.id.family_postcode_txt)
    TextView familyPostcodeTxt;
    @BindView(R.id.school_title_txt)
    TextView schoolTitleTxt;
    @BindView(R.id.assure_txt)
    TextView assureTxt;
    @BindView(R.id.apartmant_title_txt)
    TextView apartmantTitleTxt;
    @BindView(R.id.kinsfolk_title_txt)
    TextView kinsfolkTitleTxt;
    @BindView(R.id.name_txt)
    TextView nameTxt;
    /**
     * Starts true, so the first initTopBar takes the finish branch. setRightMenuEdit sets it to
     * true and setRightMenuFinish sets it to false. It therefore records which top-bar item was
     * installed last, not whether the fields are currently editable.
     */
    private boolean isEdit = true;

    @Override
    protected void initViews() {

    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_single_msg_act;
    }


    @Override
    protected void initTopBar() {
        setTitle("成单信息");
        showRightItemView(true);
        // With isEdit still at its initial true, this always installs the finish item first. That
        // call also sets isEdit to false.
        if (isEdit) {
            setRightMenuFinish();
        } else {
            setRightMenuEdit();
        }
    }

    private void setRightMenuEdit() {
        // The new item gets the edit label. Its listener does the reverse of the finish item's
        // listener.
        addRightItemView(getString(R.string.base_edit_text),
                new TopBarView.OnTopBarItemClickListener() {

                    @Override
                    public void onItemClick(TopBarItemView itemView) {
                        // Unlocks the fields first, then installs the finish item, so the next tap
                        // on the right-hand item locks them again.
                        toEdit();
                        setRightMenuFinish();
                    }
                });

        // Set after the item is added. A caller that checks isEdit afterwards sees true while the
        // edit item is showing.
        isEdit = true;
    }

    private void setRightMenuFinish() {
        addRightItemView(getString(R.string.end),
                new TopBarView.OnTopBarItemClickListener() {

                    @Override
                    public void onItemClick(TopBarItemView itemView) {
                        // Locks the fields, then installs the edit item, so the next tap unlocks
                        // them again.
                        toFinish();
                        setRightMenuEdit();
                    }
                });
        // false while the finish item is showing.
        isEdit = false;
    }

    @OnClick({R.id.phone_click_tv, R.id.brith_day_click_tv, R.id.school_length_click_tv, R.id.grade_click_tv,
            R.id.named_click_tv, R.id.start_rent_date_click_tv, R.id.assure_named_click_tv, R.id.assure_phone_click_tv, R.id.assure_sex_click_tv})
    public void onViewClicked(View view) {
        // Of the nine ids in the @OnClick list, only the birth-date id has a case. A tap on any of
        // the other eight reaches default and returns without any action.
        switch (view.getId()) {
            case R.id.brith_day_click_tv:// 出生日期
                // Passes the birth-date click TextView itself to the date dialog helper.
                DialogUtil.ShowDateDialog(this, brithDayClickTv);
                break;
            default:
                break;
        }
    }

    /**
     * 编辑
     */
    private void toEdit() {

        // Each field below first gets setFocusableInTouchMode(true), which in Android also makes
        // the view focusable, so the following setFocusable(true) repeats that state. requestFocus
        // then moves focus to the field. Because every field requests focus in turn, only the last
        // request holds: after this method, focus rests on rentWeekEdit.
        CommonMethod.changeScrollTop(scrollView);

        wxEdit.setFocusableInTouchMode(true);
        wxEdit.setFocusable(true);
        wxEdit.requestFocus();

        // The Chinese and English address fields are unlocked in the same three steps.
        inlandAdrEdit.setFocusableInTouchMode(true);
        inlandAdrEdit.setFocusable(true);
        inlandAdrEdit.requestFocus();

        inlandAdrEnEdit.setFocusableInTouchMode(true);
        inlandAdrEnEdit.setFocusable(true);
        inlandAdrEnEdit.requestFocus();

        familyPostcodeEdit.setFocusableInTouchMode(true);
        familyPostcodeEdit.setFocusable(true);
        familyPostcodeEdit.requestFocus();

        // The name, relation and phone fields come next. Each requestFocus takes focus from the
        // field before it.
        nameEdit.setFocusableInTouchMode(true);
        nameEdit.setFocusable(true);
        nameEdit.requestFocus();

        relationWithYouEdit.setFocusableInTouchMode(true);
        relationWithYouEdit.setFocusable(true);
        relationWithYouEdit.requestFocus();

        phoneEdit.setFocusableInTouchMode(true);
        phoneEdit.setFocusable(true);
        phoneEdit.requestFocus();

        // The email field is unlocked here, after the phone field.
        emailEdit.setFocusableInTouchMode(true);
        emailEdit.setFocusable(true);
        emailEdit.requestFocus();

        // The kinsfolk address and postcode fields are unlocked next.
        kinsfolkInlandAdrEdit.setFocusableInTouchMode(true);
        kinsfolkInlandAdrEdit.setFocusable(true);
        kinsfolkInlandAdrEdit.requestFocus();

        kinsfolkPostcodeEdit.setFocusableInTouchMode(true);
        kinsfolkPostcodeEdit.setFocusable(true);
        kinsfolkPostcodeEdit.requestFocus();

        // The assure… fields follow, one group of three calls per field, in the same pattern.
        assureNameEdit.setFocusableInTouchMode(true);
        assureNameEdit.setFocusable(true);
        assureNameEdit.requestFocus();

        assureNationalityEdit.setFocusableInTouchMode(true);
        assureNationalityEdit.setFocusable(true);
        assureNationalityEdit.requestFocus();

        assurePhoneEdit.setFocusableInTouchMode(true);
        assurePhoneEdit.setFocusable(true);
        assurePhoneEdit.requestFocus();

        assureRelationWithYouEdit.setFocusableInTouchMode(true);
        assureRelationWithYouEdit.setFocusable(true);
        assureRelationWithYouEdit.requestFocus();

        assureInlandAdrEdit.setFocusableInTouchMode(true);
        assureInlandAdrEdit.setFocusable(true);
        assureInlandAdrEdit.requestFocus();

        assurePostcodeEdit.setFocusableInTouchMode(true);
        assurePostcodeEdit.setFocusable(true);
        assurePostcodeEdit.requestFocus();

        assureEmailEdit.setFocusableInTouchMode(true);
        assureEmailEdit.setFocusable(true);
        assureEmailEdit.requestFocus();

        // The school and major fields are unlocked next.
        schoolNameEdit.setFocusableInTouchMode(true);
        schoolNameEdit.setFocusable(true);
        schoolNameEdit.requestFocus();

        majorEdit.setFocusableInTouchMode(true);
        majorEdit.setFocusable(true);
        majorEdit.requestFocus();

        // The apartment-related fields come last. Their order decides where focus ends up, since
        // rentWeekEdit is the final requestFocus.
        apartmantNameEdit.setFocusableInTouchMode(true);
        apartmantNameEdit.setFocusable(true);
        apartmantNameEdit.requestFocus();

        reserveTypeEdit.setFocusableInTouchMode(true);
        reserveTypeEdit.setFocusable(true);
        reserveTypeEdit.requestFocus();

        // Moving rentWeekEdit earlier or later in this method changes which field holds focus when
        // editing starts.
        rentWeekEdit.setFocusableInTouchMode(true);
        rentWeekEdit.setFocusable(true);
        rentWeekEdit.requestFocus();

    }

    /**
     * 完成
     */
    private void toFinish() {

        // Nothing here requests focus. Turning focusability off on the field that holds focus
        // makes that field give it up.
        CommonMethod.changeScrollTop(scrollView);

        // wxEdit calls setFocusable(false) before setFocusableInTouchMode(false), while the other
        // fields use the reverse order. Both calls turn focusability off, and the field ends in
        // the same state in either order.
        wxEdit.setFocusable(false);
        wxEdit.setFocusableInTouchMode(false);

        // Each remaining EditText is locked with the same two calls, in the same field order as
        // toEdit.
        inlandAdrEdit.setFocusableInTouchMode(false);
        inlandAdrEdit.setFocusable(false);

        inlandAdrEnEdit.setFocusableInTouchMode(false);
        inlandAdrEnEdit.setFocusable(false);

        familyPostcodeEdit.setFocusableInTouchMode(false);
        familyPostcodeEdit.setFocusable(false);

        nameEdit.setFocusableInTouchMode(false);
        nameEdit.setFocusable(false);

        relationWithYouEdit.setFocusableInTouchMode(false);
        relationWithYouEdit.setFocusable(false);

        phoneEdit.setFocusableInTouchMode(false);
        phoneEdit.setFocusable(false);

        emailEdit.setFocusableInTouchMode(false);
        emailEdit.setFocusable(false);

        kinsfolkInlandAdrEdit.setFocusableInTouchMode(false);
        kinsfolkInlandAdrEdit.setFocusable(false);

        kinsfolkPostcodeEdit.setFocusableInTouchMode(false);
        kinsfolkPostcodeEdit.setFocusable(false);

        // The assure… fields are locked the same way.
        assureNameEdit.setFocusableInTouchMode(false);
        assureNameEdit.setFocusable(false);

        assureNationalityEdit.setFocusableInTouchMode(false);
        assureNationalityEdit.setFocusable(false);

        assurePhoneEdit.setFocusableInTouchMode(false);
        assurePhoneEdit.setFocusable(false);

        assureRelationWithYouEdit.setFocusableInTouchMode(false);
        assureRelationWithYouEdit.setFocusable(false);

        assureInlandAdrEdit.setFocusableInTouchMode(false);
        assureInlandAdrEdit.setFocusable(false);

        assurePostcodeEdit.setFocusableInTouchMode(false);
        assurePostcodeEdit.setFocusable(false);

        assureEmailEdit.setFocusableInTouchMode(false);
        assureEmailEdit.setFocusable(false);

        // The school, major and apartment-related fields are locked last.
        schoolNameEdit.setFocusableInTouchMode(false);
        schoolNameEdit.setFocusable(false);

        majorEdit.setFocusableInTouchMode(false);
        majorEdit.setFocusable(false);

        apartmantNameEdit.setFocusableInTouchMode(false);
        apartmantNameEdit.setFocusable(false);

        reserveTypeEdit.setFocusableInTouchMode(false);
        reserveTypeEdit.setFocusable(false);

        // Any EditText added to the form needs a matching pair of calls here and a matching triple
        // in toEdit, or it will stay in one state whatever the top-bar button shows.
        rentWeekEdit.setFocusableInTouchMode(false);
        rentWeekEdit.setFocusable(false);

    }
}
