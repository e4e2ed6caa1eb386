package billing.viewmodel;

import m.w;

import retrofit.response.GenericResponse;

public class CancelOrderCallback implements m.d_2<GenericResponse> {
    public final CancelOrderViewModel viewModel;

    public CancelOrderCallback(CancelOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(m.b_2<GenericResponse> call, w<GenericResponse> response) {
        // Codes on cancelEvent: 2 means cancelled, 202 comes from a 401 in response.a.d, and 5
        // covers every other outcome.
        if (response.a() && response.b!=null && response.b.getStatusCode()== 1)
            viewModel.cancelEvent.postValue(2);
        else if(response.a.d == 401){
            viewModel.cancelEvent.postValue(202);
        }else{
            // Other responses go through the failure handler, so they end in the same code 5.
            a(call,new Throwable("Response Failure"));
        }
    }

    @Override
    public void a(m.b_2<GenericResponse> call, Throwable t) {
        t.printStackTrace();
        viewModel.cancelEvent.postValue(5);
    }
}
