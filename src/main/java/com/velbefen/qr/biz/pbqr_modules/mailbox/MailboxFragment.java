/*
 * Mailbox screen inside DashboardActivity with two tabs, messages and announcements, whose
 * RecyclerViews share one adapter. onCreateView picks the starting tab and a pending message id,
 * either defaults or values taken from a stored notification string. It then builds the header,
 * the lists, the swipe controllers and the list observer, sends an open-api request when quick
 * login is active, and calls loadMail. MailboxViewModel reports back through handleErrorResponse
 * and noMailReceived, and both of these dismiss the progress dialog that loadMail shows. Tapping a
 * mail marks it read and opens MailboxDialog.
 */
package com.velbefen.qr.biz.pbqr_modules.mailbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velbefen.qr.biz.api.response.mailbox.Messages;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.databinding.FragmentMailboxBinding;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_shared_function.DeviceInfo;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;
import com.velbefen.qr.biz.pbqr_shared_function.ViewsLayoutUtil;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StatusBannerUtil;

import unnamed.MailboxClickListener;
import unnamed.MailboxEndOfListListener;
import unnamed.MailboxEndOfListRefreshListener;
import unnamed.MailboxListObserver;

import stringres.StringTable;

public class MailboxFragment extends BaseFragment implements
        MailboxListAdapter.MailListListener, MailboxViewModel.MailboxListener {
    public static final int DEFAULT_INT = 0;

    /**
     * True selects tab1 and the messages list. It is passed to changeMailboxType and getMail.
     */
    public boolean isMessagesTab;
    /**
     * Handed to the adapter once, when the adapter is built below.
     */
    public String pendingMessageId;
    public FragmentMailboxBinding binding;
    public MailboxViewModel viewModel;
    public MailboxListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMailboxBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(MailboxViewModel.class);
        viewModel.setListener(this);

        // Without a pending notification the messages tab opens with the default id. Otherwise the
        // activity flag and the 8069 preference are reset so the next open uses the defaults.
        if(!((DashboardActivity) requireActivity()).toOpenNotification) {
            isMessagesTab = true;
            pendingMessageId = StringTable.get(8068);
        } else {
            ((DashboardActivity) requireActivity()).toOpenNotification = false;
            SharedPrefUtil.setBooleanPreference(requireContext(), StringTable.get(8069), false);
            String notificationString = SharedPrefUtil.getStringPreference(requireContext(), StringTable.get(8070));

            // A stored string equal to the default id means the messages tab. Anything else is
            // split on the table's 8071 separator and must contain it so that index 1 exists. A
            // first part equal to 8072, ignoring case, opens announcements, and the second part
            // becomes the pending id.
            if(notificationString.equals(StringTable.get(8068))) {
                isMessagesTab = true;
                pendingMessageId = StringTable.get(8068);
            } else {
                String[] messageValues = notificationString.split(StringTable.get(8071));
                if(messageValues[0].equalsIgnoreCase(StringTable.get(8072)))
                    isMessagesTab = false;
                else
                    isMessagesTab = true;

                pendingMessageId = messageValues[1];
                // Only this branch clears the stored notification string, so a stored default id
                // is left in place.
                SharedPrefUtil.setStringPreference(getContext(), StringTable.get(8070), null);
            }
        }

        // The same listener class is built with 0 for the header and with 1 and 2 for the tabs
        // below, one instance per view.
        ViewsLayoutUtil.addHeaderLayout(getAppCompatActivity(),
                getAppCompatActivity().findViewById(R.id.rootLayout), R.drawable.pbqr_back,
                new MailboxClickListener(this, 0), StringTable.get(8073), 0,
                null, 0, null, StringTable.get(8074), 0);

        ((DashboardActivity) requireActivity()).hideNavigation();
        viewModel.changeMailboxType(isMessagesTab);


        adapter = new MailboxListAdapter(getAppCompatActivity(), this, pendingMessageId);

        binding.messagesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.messagesRecyclerView.setAdapter(adapter);
        // Both lists share the adapter but get different end-of-list scroll listeners. Deletion
        // swipes go to the messages list and trash swipes to announcements.
        binding.messagesRecyclerView.addOnScrollListener(new MailboxEndOfListListener(this));

        binding.announcesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.announcesRecyclerView.setAdapter(adapter);
        binding.announcesRecyclerView.addOnScrollListener(new MailboxEndOfListRefreshListener(this));

        MailboxDeleteSwipeController deleteSwipeController = new MailboxDeleteSwipeController(MailboxFragment.this, getContext(), binding.messagesRecyclerView);
        MailboxTrashSwipeController trashSwipeController = new MailboxTrashSwipeController(MailboxFragment.this, getContext(), binding.announcesRecyclerView);

        // The observer is tied to the view lifecycle, so it stops receiving updates once the view
        // is destroyed. It is attached before the first loadMail call.
        viewModel.getMessagesList().observe(getViewLifecycleOwner(), new MailboxListObserver(MailboxFragment.this));

        if(isMessagesTab)
            binding.tab1.setActivated(true);
        else
            binding.tab2.setActivated(true);

        binding.tab1.setOnClickListener(new MailboxClickListener(this, 1));
        binding.tab2.setOnClickListener(new MailboxClickListener(this, 2));

        // The open-api request is sent only when the singleton reports a quick login, using the
        // three binding values from DeviceInfo.
        if(GlobalSingleton.getInstance().isQuickLogin()) {
            // create open-api request
            viewModel.createOpenApiRequest(
                    DeviceInfo.getBindingDeviceId(getAppCompatActivity()),
                    DeviceInfo.getBindingEncryptedId(getAppCompatActivity()),
                    DeviceInfo.getEncryptedCompanyId(getAppCompatActivity())
            );
        }

        loadMail();
        return binding.getRoot();
    }

    @Override
    public void onTapMail(int position, Messages messages) {
        // The position is marked read through the view model before the dialog is shown.
        viewModel.readMail(getAppCompatActivity(), position);
        MailboxDialog dialog = new MailboxDialog(messages);
        DialogPopUp.displayDialogFragment(getAppCompatActivity(), dialog, StringTable.get(8075), null);
    }

    /**
     * Shows the progress dialog and hides the empty-mailbox text before asking the view model for
     * the current tab's mail.
     */
    public final void loadMail() {
        ((BaseActivity) getAppCompatActivity()).showProgressDialog(getContext());
        binding.noMailText.setVisibility(View.GONE);
        viewModel.getMail(getAppCompatActivity(), isMessagesTab);
    }

    @Override
    public void handleErrorResponse(String errorMessage) {
        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();

        // Only the current tab's list stays visible after an error.
        if(isMessagesTab) {
            binding.messagesRecyclerView.setVisibility(View.VISIBLE);
            binding.announcesRecyclerView.setVisibility(View.GONE);
        } else {
            binding.messagesRecyclerView.setVisibility(View.GONE);
            binding.announcesRecyclerView.setVisibility(View.VISIBLE);
        }

        // No banner is shown when the message equals the table's 8067 string. Every other error is
        // displayed on the root layout.
        if(!errorMessage.equals(StringTable.get(8067))) {
            StatusBannerUtil.displayStatusBanner(getAppCompatActivity(),
                    (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout),
                    0, errorMessage, true);
        }
    }

    @Override
    public void noMailReceived() {
        // Both lists are hidden and the empty-mailbox text is shown in their place.
        binding.announcesRecyclerView.setVisibility(View.GONE);
        binding.messagesRecyclerView.setVisibility(View.GONE);
        binding.noMailText.setVisibility(View.VISIBLE);
        ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
    }

}
