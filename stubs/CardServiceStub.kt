// Stand-in for the card service (admin, customer and card APIs) that the library talks to; the real
// service cannot be had here. One HTTP server on 127.0.0.1 with its own state, seeded from
// card-service-seed.json. Test and example code only: nothing from it goes into the library's jar.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.YearMonth
import java.util.UUID

class CardServiceStub {

    class Client(val clientHashId: String, val authHashId: String, val email: String, val password: String)
    class Customer(
        val customerHashId: String, val clientHashId: String, val mobileNumber: String,
        val firstName: String, val lastName: String, var mpin: String, var virtualCardHashId: String?
    )
    class Card(
        val cardHashId: String, val customerHashId: String, val type: String, val cardNumber: String,
        val expiryDate: String, val cvv: String, val imageUrl: String, var status: String, var transactionFlag: String
    )
    private class Seed(val clients: List<Client>, val customers: List<Customer>, val cards: List<Card>)
    private class Refusal(val status: Int, message: String) : Exception(message)

    private val gson = Gson()
    private val random = SecureRandom()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    lateinit var clients: List<Client>
    val customers = mutableMapOf<String, Customer>()
    val cards = mutableMapOf<String, Card>()
    /** OTPs sent and not yet used, by mobile number. */
    val otps = mutableMapOf<String, String>()
    private val verifiedCustomers = mutableSetOf<String>()
    private val tokens = mutableMapOf<String, Client>()

    val port: Int get() = server.address.port

    init {
        seed()
        server.createContext("/") { exchange -> serve(exchange) }
    }

    /** Puts the state back to what the seed file holds. */
    @Synchronized
    fun seed() {
        val seed = javaClass.getResourceAsStream("/card-service-seed.json")!!.reader().use { gson.fromJson(it, Seed::class.java) }
        clients = seed.clients
        customers.clear(); seed.customers.associateByTo(customers) { it.customerHashId }
        cards.clear(); seed.cards.associateByTo(cards) { it.cardHashId }
        otps.clear(); verifiedCustomers.clear(); tokens.clear()
    }

    fun start(): CardServiceStub = apply { server.start() }

    @Synchronized
    private fun serve(exchange: HttpExchange) {
        var status = 200
        val reply: Any = try {
            val body = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java) ?: JsonObject()
            route(exchange, body) + mapOf("code" to "Success")
        } catch (refusal: Refusal) {
            status = refusal.status
            mapOf("code" to "Failure", "message" to refusal.message)
        }
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange, body: JsonObject): Map<String, Any?> {
        fun field(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString
        return when (exchange.requestURI.path) {
            "/api/v1/client/getUserNameById" -> {
                val client = clients.find { it.authHashId == field("clientHashId") } ?: throw Refusal(404, "Client not found")
                mapOf("message" to "Client credentials", "details" to mapOf("email" to client.email, "password" to client.password))
            }
            "/api/v1/authenticate" -> {
                val client = clients.find { it.email == field("email") && it.password == field("password") }
                    ?: throw Refusal(401, "Invalid credentials")
                val token = UUID.randomUUID().toString()
                tokens[token] = client
                mapOf("token" to token)
            }
            "/yespay/api/v1/customer/getCustomerById" -> {
                val customer = customer(exchange, exchange.requestHeaders.getFirst("customer-Hash-Id"))
                mapOf("message" to "Customer details", "details" to mapOf(
                    "mobileNumber" to customer.mobileNumber, "firstName" to customer.firstName, "lastName" to customer.lastName))
            }
            "/yespay/api/v1/app/customer/forgotMpin" -> {
                val customer = customerByMobile(exchange, field("mobileNumber"))
                val otp = (100000 + random.nextInt(900000)).toString()
                otps[customer.mobileNumber] = otp
                println("SMS to ${customer.mobileNumber}: $otp is your OTP to reset your MPIN")
                mapOf("message" to "OTP sent to your registered mobile number")
            }
            "/yespay/api/v1/app/customer/verifyMobileOtp" -> {
                val customer = customerByMobile(exchange, field("mobileNumber"))
                if (field("otp") == null || otps[customer.mobileNumber] != field("otp")) throw Refusal(400, "Invalid OTP")
                otps.remove(customer.mobileNumber)
                verifiedCustomers += customer.customerHashId
                mapOf("message" to "OTP verified")
            }
            "/yespay/api/v1/app/customer/setMpin" -> {
                val customer = customer(exchange, field("customerHashId"))
                if (!verifiedCustomers.remove(customer.customerHashId)) throw Refusal(403, "Verify the OTP first")
                customer.mpin = field("mpass")?.takeIf { it.isNotEmpty() } ?: throw Refusal(400, "MPIN is required")
                mapOf("message" to "MPIN changed successfully")
            }
            "/yespay/api/v1/app/customer/login" -> {
                val customer = customerByMobile(exchange, field("mobileNumber"))
                if (customer.mpin != field("mobilePass")) throw Refusal(401, "Invalid MPIN")
                mapOf("message" to "Login successful")
            }
            "/yespay/api/v1/card/getCardsByCustomerHash" -> {
                val customer = customer(exchange, exchange.requestHeaders.getFirst("customer-Hash-Id"))
                val card = cards[customer.virtualCardHashId] ?: throw Refusal(404, "No card found for this customer")
                mapOf("message" to "Cards", "details" to mapOf("vCardStatus" to card.status, "virtualCardHashId" to card.cardHashId,
                    "vTransactionFlag" to card.transactionFlag, "cardStatus" to card.status))
            }
            "/yespay/api/v1/card/cardDetails" -> {
                val card = card(exchange, exchange.requestHeaders.getFirst("card-Hash-Id"))
                mapOf("message" to "Card details", "details" to mapOf("expiryDate" to card.expiryDate, "cvv" to card.cvv,
                    "imageUrl" to card.imageUrl, "type" to card.type, "cardNumber" to card.cardNumber))
            }
            "/yespay/api/v1/card/change/channelStatus" -> {
                val card = card(exchange, field("cardHashId"))
                card.transactionFlag = field("transactionFlag")?.takeIf { it == "E" || it == "D" }
                    ?: throw Refusal(400, "Transaction flag must be E or D")
                mapOf("message" to "Online transactions ${if (card.transactionFlag == "E") "enabled" else "disabled"}")
            }
            "/yespay/api/v1/card/cardStatus" -> {
                val card = card(exchange, field("cardHashId"))
                if (field("statusCode") != "BL") throw Refusal(400, "Unknown status code")
                card.status = "BLOCKED"
                mapOf("message" to "Card blocked")
            }
            "/yespay/api/v1/card/create" -> {
                val customer = customer(exchange, field("customerHashId"))
                if (field("cardType") != "VIRTUAL") throw Refusal(400, "Only virtual cards can be created")
                if (cards[customer.virtualCardHashId]?.status == "ACTIVE") throw Refusal(409, "Customer already has an active virtual card")
                val expiry = YearMonth.now().plusYears(5)
                val card = Card("CARD-" + UUID.randomUUID(), customer.customerHashId, "VIRTUAL",
                    (1..4).joinToString(" ") { "%04d".format(random.nextInt(10000)) },
                    "%02d / %d".format(expiry.monthValue, expiry.year), "%03d".format(random.nextInt(1000)),
                    "default card url", "ACTIVE", "D")
                cards[card.cardHashId] = card
                customer.virtualCardHashId = card.cardHashId
                mapOf("message" to "Virtual card created", "details" to mapOf("cardHashId" to card.cardHashId))
            }
            else -> throw Refusal(404, "No such path")
        }
    }

    /** The client that the bearer token was issued to; it must match the client-Hash-Id header. */
    private fun client(exchange: HttpExchange): Client {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val client = tokens[token] ?: throw Refusal(401, "Invalid or missing token")
        if (exchange.requestHeaders.getFirst("client-Hash-Id") != client.clientHashId) throw Refusal(403, "Unknown client")
        return client
    }

    private fun customer(exchange: HttpExchange, customerHashId: String?): Customer {
        val client = client(exchange)
        return customers[customerHashId]?.takeIf { it.clientHashId == client.clientHashId } ?: throw Refusal(404, "Customer not found")
    }

    private fun customerByMobile(exchange: HttpExchange, mobileNumber: String?): Customer {
        val client = client(exchange)
        return customers.values.find { it.mobileNumber == mobileNumber && it.clientHashId == client.clientHashId }
            ?: throw Refusal(404, "Mobile number is not registered")
    }

    private fun card(exchange: HttpExchange, cardHashId: String?): Card {
        val client = client(exchange)
        return cards[cardHashId]?.takeIf { customers[it.customerHashId]?.clientHashId == client.clientHashId }
            ?: throw Refusal(404, "Card not found")
    }
}
