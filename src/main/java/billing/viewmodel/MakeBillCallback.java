package billing.viewmodel;

import m.w;

import billing.event.Event;

import retrofit.response.MakeBillResponse;

public class MakeBillCallback implements m.d_2<MakeBillResponse> {

    public final MakeBillViewModel viewModel;

    public MakeBillCallback(MakeBillViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(m.b_2<MakeBillResponse> call, w<MakeBillResponse> response) {
        // A 401 means the session expired; any other unaccepted response or an empty body falls
        // to the fixed "Server is busy" message.
        if (response.a() && response.b != null) {
            if (response.b.statusCode == 1) {
                // Event(2) carries the created bill as its data.
                viewModel.statusEvent.postValue(new Event(2, response.b.bill));
            } else {
                // A non-1 status passes the server's own message on in Event(5).
                viewModel.statusEvent.postValue(new Event(5,response.b.msg));
            }
        } else if (response.a.d == 401) {
            viewModel.statusEvent.postValue(new Event(202));
        } else {
            viewModel.statusEvent.postValue(new Event(5, "Server is busy"));
        }
    }

    @Override
    public void a(m.b_2<MakeBillResponse> call, Throwable t) {
        t.printStackTrace();
        viewModel.statusEvent.postValue(new Event(5 , "Probable Network Issue"));
    }
}
