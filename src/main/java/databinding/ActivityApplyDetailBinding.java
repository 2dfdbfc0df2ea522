/*
 * Gives typed access to activity_apply_detail: status and consult-code texts with a copy control,
 * a building block (picture, name, price), an agent block (head picture, name, introduction),
 * phone and copy texts, and the applicant's name, phone, time and note. inflate creates the tree
 * and passes it to bind; bind casts the root to WindowView and the constructor resolves all
 * seventeen ids under it in one pass.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.norderen.library.widget.WindowView;

/**
 * View binding for activity_apply_detail.xml (hand-written, in the generated form).
 * Shared with the older apply-detail screen; only the views this screen uses are bound.
 */
public final class ActivityApplyDetailBinding {

    private final WindowView rootView;

    public final TextView tvStatus;
    public final TextView tvConsultCode;
    public final TextView tvCopyConsult;
    public final RelativeLayout rlBuilding;
    public final ImageView imgHouse;
    public final TextView tvBuildingName;
    public final TextView tvBuildingPrice;
    public final LinearLayout llAgent;
    public final ImageView imgAgentHead;
    public final TextView tvAgentName;
    public final TextView tvAgentIntroduce;
    public final TextView tvPhone;
    public final TextView tvCopyWechat;
    public final TextView tvApplyName;
    public final TextView tvApplyPhone;
    public final TextView tvApplyTime;
    public final TextView tvApplyNote;

    /**
     * Each lookup is generic, so an id bound to a view of another class throws ClassCastException
     * on assignment, and an id missing from the layout leaves its field null.
     */
    private ActivityApplyDetailBinding(WindowView rootView) {
        this.rootView = rootView;
        tvStatus = rootView.findViewById(R.id.tv_status);
        tvConsultCode = rootView.findViewById(R.id.tv_consult_code);
        tvCopyConsult = rootView.findViewById(R.id.tv_copy_consult);
        rlBuilding = rootView.findViewById(R.id.rl_building);
        imgHouse = rootView.findViewById(R.id.img_house);
        tvBuildingName = rootView.findViewById(R.id.tv_building_name);
        tvBuildingPrice = rootView.findViewById(R.id.tv_building_price);
        llAgent = rootView.findViewById(R.id.ll_agent);
        imgAgentHead = rootView.findViewById(R.id.img_agent_head);
        tvAgentName = rootView.findViewById(R.id.tv_agent_name);
        tvAgentIntroduce = rootView.findViewById(R.id.tv_agent_introduce);
        tvPhone = rootView.findViewById(R.id.tv_phone);
        tvCopyWechat = rootView.findViewById(R.id.tv_copy_wechat);
        tvApplyName = rootView.findViewById(R.id.tv_apply_name);
        tvApplyPhone = rootView.findViewById(R.id.tv_apply_phone);
        tvApplyTime = rootView.findViewById(R.id.tv_apply_time);
        tvApplyNote = rootView.findViewById(R.id.tv_apply_note);
    }

    public WindowView getRoot() {
        return rootView;
    }

    public static ActivityApplyDetailBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's XML layout attributes are not applied; the three-argument
        // form keeps them by inflating against a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityApplyDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false here so the inflater returns the layout root, not the parent;
        // attachToParent then adds it explicitly, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_apply_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityApplyDetailBinding bind(View root) {
        return new ActivityApplyDetailBinding((WindowView) root);
    }
}
