package app.config.api;

import app.config.model.MasterTablesUpdatedAt;
import app.config.model.UserTablesUpdatedAt;

import java.util.Map;

import q.a0.f_2;
import q.a0.j_2;
import retrofit2.Call;

public interface UpdatedAtApi {

    /**
     * Both endpoints take the same tokenOrGuestKey map that the manager methods pass through
     * unchanged.
     */
    @f_2("api/user-tables-updated-at")
    Call<UserTablesUpdatedAt> getUserTablesUpdatedAt(@j_2 Map<String, String> tokenOrGuestKey);

    @f_2("api/master-tables-updated-at")
    Call<MasterTablesUpdatedAt> getMasterTablesUpdatedAt(@j_2 Map<String, String> tokenOrGuestKey);

}
