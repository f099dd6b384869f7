/*
 * Bottom-sheet fragment that lists the change log of one counter. onViewCreated reads counter_id
 * from the arguments and attaches a LogAdapter to the recycler view. It then observes the
 * repository's log LiveData for that id with the view's lifecycle owner, so delivery follows the
 * view's lifecycle rather than the fragment's.
 */
package app.counter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syrolio.counter.R;

import app.callbacks.PurchaseResponseListener;
import app.counter.viewmodel.CounterRepository;

/**
 * 카운터 변경 로그를 표시한다
 */
public class LogBottomSheet extends BottomSheetDialogFragment {

    public long counterId;

    @Override
    public final View onCreateView(LayoutInflater i, ViewGroup p, Bundle b)
    {
        return i.inflate(R.layout.log_bottom_sheet, p, false);
    }

    @Override
    public final void onViewCreated(View v, Bundle b)
    {
        // Without arguments, counterId keeps its default of 0, and the logs for id 0 are observed.
        if (getArguments() != null)
            counterId = getArguments().getLong("counter_id");

        RecyclerView recyclerView = v.findViewById(R.id.log_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        LogAdapter adapter = new LogAdapter(v.getContext());
        recyclerView.setAdapter(adapter);

        // ViewModelProvider(this) scopes the repository to this fragment rather than to its
        // activity.
        LiveData logs = new ViewModelProvider(this).get(CounterRepository.class).observeLogs(counterId);
        LifecycleOwner owner = getViewLifecycleOwner();
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        logs.observe(owner, new PurchaseResponseListener(4, adapter));
    }
}
