package api;

import com.google.android.gms.common.api.Api;

/** Stub: an invented name for Play services' Api.ApiOptions; it is the real interface. */
public interface Options extends Api.ApiOptions {
}
