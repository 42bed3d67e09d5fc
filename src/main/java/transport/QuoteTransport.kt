package transport

typealias QuoteTransport = app.transport.QuoteTransport
typealias TransportType = app.transport.TransportType
typealias QuoteKind = app.transport.TransportType
