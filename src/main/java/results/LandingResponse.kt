package results

/**
 * A screen's loaded payload; data is null when the request failed or returned no body.
 */
class LandingResponse<T>(@JvmField val data: T?)
