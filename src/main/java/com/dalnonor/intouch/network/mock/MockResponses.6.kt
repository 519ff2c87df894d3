package com.dalnonor.intouch.network.mock

/**
 * Canned server bodies kept as text, so they can stand in for network responses without a backend.
 */
class MockResponses {

    /**
     * Members live in a companion object as const vals, so they are compile-time constants
     * reachable as MockResponses.NAME without an instance.
     */
    companion object {
        /**
         * Raw triple-quoted strings need no escaping of quotes. They keep their leading newline
         * and indentation, which JSON parsing ignores as whitespace. Each success body wraps its
         * payload in "data" beside a "status" block with status_code 0 and status_http 200.
         */
        const val IS_REGISTER = """
        {
          "data": {
            "is_register": "true"
          },
          "status": {
            "message": "Success",
            "description": "Пользователь не найден!",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

        const val SEND_OTP_RESPONSE = """
        {
          "data": {
            "password": "6X9tXq"
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

        /**
         * The two login bodies differ only in token, "1" against "2". This lets each session be
         * told apart, alongside GET_USER_1_RESPONSE and GET_USER_2_RESPONSE.
         */
        const val LOGIN_1_RESPONSE = """
        {
          "data": {
            "token": "1",
            "expire": 299999999
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

        const val LOGIN_2_RESPONSE = """
        {
          "data": {
            "token": "2",
            "expire": 299999999
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

        /**
         * The img values are paths rather than full URLs, so they only resolve against a base
         * address. The first two slides are identical, so duplicated slides are exercised.
         */
        const val ONBOARDING = """
        {
          "data": {
            "version": "2.0",
            "id": 6,
            "platform": "android",
            "slides": [
              {
                "img": "/storage/custom/yKpWlzj5yYnpT8hIjMoOBGzVMYp7cRnVOOpko9Ti.png",
                "title": "Заголовок1",
                "body": "Содержимое2"
              }, {
                "img": "/storage/custom/yKpWlzj5yYnpT8hIjMoOBGzVMYp7cRnVOOpko9Ti.png",
                "title": "Заголовок1",
                "body": "Содержимое2"
              }, {
                "img": "/storage/custom/yKpWlzj5yYnpT8hIjMoOBGzVMYp7cRnVOOpko9Ti.png",
                "title": "Заголовок3",
                "body": "Содержимое3"
              }
            ]
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

        /**
         * The "total" field varies in type: a number for roaming and entertainment, formatted text
         * for calls, sms and internet, and it is absent for "service". Whatever reads this must
         * accept all three cases. The top-level charges_sum is 5 and pay_sum is 40.
         */
        const val STATISTICS = """
                    {"data":{"services":[{"total":0,"total_sum":5,"type":"roaming","name":"Роуминг","color":"#ea8ec8"},{"total":"0 ч 0 мин 0 сек","total_sum":0,"type":"calls","name":"Звонки","color":"#7c37b7"},{"total":"0 SMS","total_sum":0,"type":"sms","name":"Сообщения","color":"#159d18"},{"total":"0 Б","total_sum":0,"type":"internet","name":"Интернет","color":"#33bcce"},{"total_sum":0,"type":"service","name":"Услуги","color":"#0077FF"},{"total":0,"total_sum":0,"type":"entertainment","name":"Развлечения","color":"#f0617d"}],"charges_sum":5,"pay_sum":40},"status":{"message":"Success","description":"Успешно","status_code":0,"status_http":200}}
            """

        /**
         * All three subscriptions share the same Id, so nothing keyed by Id can tell them apart.
         * Optional fields vary between entries: only the second has LastTransactionDate (null) and
         * LastTransactionDateIso. The third omits the transaction counters. StartDate uses the
         * "/Date(ms)/" form next to an ISO copy.
         */
        const val PAYMENT_LIST = """
        {
          "data": [{
            "Id": "sc_4bae8f5823bb8cdc966ccd1590a3b",
            "AccountId": "user@example.com",
            "Description": "Подписка на сервис",
            "Email": "user@example.com",
            "Amount": 1.02,
            "CurrencyCode": 0,
            "Currency": "RUB",
            "RequireConfirmation": false,
            "StartDate": "/Date(1473665268000)/",
            "StartDateIso": "2016-09-12T15:27:48",
            "IntervalCode": 1,
            "Interval": "Month",
            "Period": 1,
            "MaxPeriods": 8,
            "CultureName": "ru",
            "StatusCode": 0,
            "Status": "Active",
            "SuccessfulTransactionsNumber": 0,
            "FailedTransactionsNumber": 0,
            "NextTransactionDate": "/Date(1473665268000)/",
            "NextTransactionDateIso": "2016-09-12T15:27:48"
          },{
            "Id": "sc_4bae8f5823bb8cdc966ccd1590a3b",
            "AccountId": "user@example.com",
            "Description": "Подписка на сервис",
            "Email": "user@example.com",
            "Amount": 1.02,
            "CurrencyCode": 0,
            "Currency": "RUB",
            "RequireConfirmation": false,
            "StartDate": "/Date(1473665268000)/",
            "StartDateIso": "2016-09-10T15:27:48",
            "IntervalCode": 1,
            "Interval": "Month",
            "Period": 1,
            "MaxPeriods": 1,
            "CultureName": "ru",
            "StatusCode": 0,
            "Status": "Active",
            "SuccessfulTransactionsNumber": 0,
            "FailedTransactionsNumber": 0,
            "LastTransactionDate": null,
            "LastTransactionDateIso": "2016-09-11T15:27:48",
            "NextTransactionDate": "/Date(1473665268000)/",
            "NextTransactionDateIso": "2016-09-12T15:27:48"
          },{
            "Id": "sc_4bae8f5823bb8cdc966ccd1590a3b",
            "AccountId": "user@example.com",
            "Description": "Подписка на сервис",
            "Email": "user@example.com",
            "Amount": 1.02,
            "CurrencyCode": 0,
            "Currency": "RUB",
            "RequireConfirmation": false,
            "StartDate": "/Date(1473665268000)/",
            "StartDateIso": "2016-09-12T15:27:48",
            "IntervalCode": 1,
            "Interval": "Month",
            "Period": 1,
            "MaxPeriods": 11,
            "CultureName": "ru",
            "StatusCode": 0,
            "Status": "Active",
            "NextTransactionDate": "/Date(1473665268000)/",
            "NextTransactionDateIso": "2016-09-12T15:27:48"
          }
          ],
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

        const val PAYMENT_DATE_SUM = """
        {
          "data": [
            {
              "writeoff_date": "14.02.2025",
              "writeoff_price": 650
            },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

        const val POST_3DS = """
        {
            "Model": {
                "TransactionId": = 1,
                "ReasonCode": = 1,
                "CardHolderMessage": = "message",
                "PaReq": = "pareq",
                "AcsUrl": = "acsurl",
            }
        }
        """

        /**
         * Both mock users carry id 2. Only full_name and msisdn differ, and email is an empty
         * string rather than absent.
         */
        const val GET_USER_1_RESPONSE = """
        {
          "data": {
            "id": 2,
            "full_name": "Иванов Иван Иванович",
            "msisdn": "1111111111",
            "email": "",
            "is_set_password": true
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

        const val GET_USER_2_RESPONSE = """
        {
          "data": {
            "id": 2,
            "full_name": "Петров Петр Петрович",
            "msisdn": "2222222222",
            "email": "",
            "is_set_password": true
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

        /**
         * is_verified is a JSON boolean here.
         */
        const val IS_EMAIL_VERIFIED = """
        {
          "data": {
            "is_verified": true
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """
    }
}
