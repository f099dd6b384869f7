package app.counter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Q_2;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.counter.R;

import app.callbacks.PurchaseResponseListener;
import app.counter.viewmodel.CounterRepository;

/**
 * 카운터 변경 로그를 표시한다
 */
public class LogBottomSheet extends y2.f_2 {

    public long counterId;

    @Override
    public final View x(LayoutInflater i, ViewGroup p)
    {
        return i.inflate(R.layout.log_bottom_sheet, p, false);
    }

    @Override
    public final void G(View v, Bundle b)
    {
        // Without arguments, counterId stays 0.
        if (y != null)
            counterId = y.getLong("counter_id");

        RecyclerView recyclerView = v.findViewById(R.id.log_recycler_view);
        M();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));

        LogAdapter adapter = new LogAdapter(v.getContext());
        recyclerView.setAdapter(adapter);

        // Logs are observed through a lifecycle owner. If that owner is null, it throws before any
        // observer is added.
        z_2 logs = ((CounterRepository) new y4.i(this).i(CounterRepository.class)).observeLogs(counterId);
        Q_2 owner = h0;
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Each emission is handed to the listener together with the adapter.
        logs.d(owner, new PurchaseResponseListener(4, adapter));
    }
}
