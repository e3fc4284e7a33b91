package fenrivio.token

/**
 * Names the two token headers and the refresh endpoint that TokenCache, TokenHelper and
 * TokenAuthenticator work with.
 */
class TokenProvider(
    val accessHeaderName: String,
    val refreshHeaderName: String,
    val refreshUrl: String,
)
